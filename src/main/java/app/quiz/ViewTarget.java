package app.quiz;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A target that shows the loaded resource (Z) in its view (T); clearing the load shows none.
 */
public abstract class ViewTarget<T extends View, Z> extends ResourceTarget<Z> {
    public final T view;

    public ViewTarget(T view) {
        this.view = view;
    }

    /** Shows the resource in the view; null shows none. */
    protected abstract void setResource(Z resource);

    @Override
    public void onResourceReady(Z resource, Resultable<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        setResource(null);
    }
}
