package app.quiz;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Executor;

/**
 * One image load of a resource of type T: its model and settings, and the target it goes into.
 */
public class RequestBuilder<T> extends Builder<RequestBuilder<T>> {
    public final ActionRequest glide;
    public Object model;
    public boolean isModelSet;

    /** The manager, class and context name the load for its caller; the builder keeps the loader. */
    public RequestBuilder(ActionRequest glide, RequestManager requestManager, Class<T> transcodeClass,
            Context context) {
        this.glide = glide;
    }

    /**
     * Loads the model into the target on the executor. A frame source gives its current frame;
     * any other model is the resource itself. A resource of another class than the settings' decode
     * class, or none, fails the load; a bitmap gets the settings' transformation at the override
     * size. The listener, if any, gets the resource before the target.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void into(Target target, ValueConsumer<Object> listener, Builder<?> options, Executor executor) {
        if (!isModelSet) {
            throw new IllegalArgumentException("You must set a model before calling into()");
        }
        executor.execute(() -> {
            Object resource = model instanceof FrameSource ? ((FrameSource) model).nextFrame() : model;
            if (resource == null || (options.resourceClass != null && !options.resourceClass.isInstance(resource))) {
                target.onLoadFailed(null);
                return;
            }
            if (options.transformation != null && resource instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) resource;
                // Without an override size the bitmap's own size is the bound.
                int width = options.overrideWidth > 0 ? options.overrideWidth : bitmap.getWidth();
                int height = options.overrideHeight > 0 ? options.overrideHeight : bitmap.getHeight();
                resource = options.transformation.transform(glide.bitmapPool, bitmap, width, height);
            }
            if (listener != null) {
                listener.accept(resource);
            }
            target.onResourceReady(resource, null);
        });
    }
}
