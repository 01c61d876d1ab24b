package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar1) {

        bottomAppBar = bottomAppBar1;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(this.bottomAppBar);
        // Cleared only after the bar's end handling has run.
        this.bottomAppBar.T = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Raised once per animation start.
        ++bottomAppBar.b0;
    }
}
