package app.quiz;

import android.view.View;

/**
 * A view's owner that keeps the rotation it last saw and reacts when it changes.
 */
public abstract class RotationHost {
    public final View view;
    public float rotation;

    public RotationHost(View view) {
        this.view = view;
    }

    public abstract void onRotationChanged();
}
