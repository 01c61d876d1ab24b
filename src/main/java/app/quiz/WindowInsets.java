package app.quiz;

import androidx.core.view.WindowInsetsCompat;

/**
 * A view's window insets: the system window inset on each side, read from the AndroidX insets.
 */
public class WindowInsets {
    public final WindowInsetsCompat compat;

    public WindowInsets(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public int getTop() {
        return compat.getSystemWindowInsetTop();
    }

    public int getBottom() {
        return compat.getSystemWindowInsetBottom();
    }

    public int getLeft() {
        return compat.getSystemWindowInsetLeft();
    }

    public int getRight() {
        return compat.getSystemWindowInsetRight();
    }
}
