/*
 * Wraps a drawable as a resource whose recycle does nothing, estimating its byte size from the
 * drawable's intrinsic dimensions.
 */
package app.quiz;

import android.graphics.drawable.Drawable;

public final class NonOwnedDrawableResource extends DrawableResource<Drawable> {
    /**
     * A drawable without an intrinsic size reports -1, e.g. -1 by 20 gives -80, so the floor of 1
     * applies.
     */
    @Override
    public int getSize() {
        // Four bytes per pixel, e.g. 10x20 gives 800; never reported below 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public void recycle() {
    }

    public NonOwnedDrawableResource(Drawable drawable) {
        super(drawable);
    }
}
