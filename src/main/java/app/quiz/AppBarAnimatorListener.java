/*
 * Forwards each animation frame's float value to a SheetSlideHandler through slideTo, while the
 * AppBarLayout passed to the constructor is accepted but never stored.
 */
package app.quiz;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SheetSlideHandler target;

    public AppBarAnimatorListener(AppBarLayout appBar, SheetSlideHandler target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.target.slideTo(((Float) animation.getAnimatedValue()).floatValue());
    }
}
