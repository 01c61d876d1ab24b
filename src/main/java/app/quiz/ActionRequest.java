package app.quiz;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The image loader: its bitmap pool and context, and request managers for contexts.
 */
public class ActionRequest {
    private static ActionRequest instance;

    public final BitmapPool bitmapPool;
    public final ContextWrapper glideContext;

    public ActionRequest(Context context, BitmapPool bitmapPool) {
        this.glideContext = new ContextWrapper(context);
        this.bitmapPool = bitmapPool;
    }

    /**
     * A request manager for the context, on the loader shared by all of them (made with a
     * {@link RecyclingBitmapPool} on first use).
     */
    public static synchronized RequestManager getRequestManager(Context context) {
        if (instance == null) {
            instance = new ActionRequest(context, new RecyclingBitmapPool());
        }
        return new RequestManager(instance, context);
    }
}
