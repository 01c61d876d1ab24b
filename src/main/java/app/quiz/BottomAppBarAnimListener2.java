/*
 * Holds a bottom app bar and reacts only when an animation starts, first requiring the bar to be
 * non-null. Every other animator callback keeps the adapter's empty default.
 */
package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomAppBarAnimListener2 extends AnimatorListenerAdapter {

    public final BottomAppBar bottomBar;

    public BottomAppBarAnimListener2(BottomAppBar bar) {
        this.bottomBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(bottomBar);
        throw null;
    }
}
