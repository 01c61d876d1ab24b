package app.quiz;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Wraps bitmap resources as drawable resources.
 */
public final class BitmapDrawableUtils {
    private BitmapDrawableUtils() {
    }

    /** A resource of a BitmapDrawable showing the bitmap, or null for a null resource. */
    @SuppressWarnings("unchecked")
    public static Resource<BitmapDrawable> toDrawableResource(Resources resources,
            Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new NonOwnedDrawableResource(new BitmapDrawable(resources, bitmapResource.get()));
    }
}
