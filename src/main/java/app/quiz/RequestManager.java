package app.quiz;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Starts and clears the image loads of one context.
 */
public class RequestManager {
    /** Settings that make a load decode a Bitmap. */
    public static final Builder<?> DECODE_TYPE_BITMAP = new SelfTypedBuilder().decode(Bitmap.class);

    public final ActionRequest glide;
    public final Context context;

    public RequestManager(ActionRequest glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** Tells the target that its load is cleared, with no placeholder. */
    public void clear(Target<?> target) {
        target.onLoadCleared(null);
    }
}
