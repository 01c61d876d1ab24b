/*
 * Marks the bottom app bar as having transient state while an animation runs and clears the mark
 * when it ends.
 */
package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar) {

        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Ends one of the bar's running mode animations.
        this.bottomAppBar.setHasTransientState(false);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Pairs with onAnimationEnd; a cancelled Animator still calls onAnimationEnd, so the flag
        // is cleared either way.
        bottomAppBar.setHasTransientState(true);
    }
}
