/*
 * Forwards each animated float from a ValueAnimator to a bottom sheet behavior, so that an
 * animator can drive the sheet's slide position frame by frame.
 */
package app.quiz;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetSlideListener(BottomSheetBehavior behavior) {
        this.sheetBehavior = behavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        // If the behavior is not a SheetSlideHandler, the update is skipped and has no effect.
        SheetSlideHandler sheetSlideHandler = this.sheetBehavior instanceof SheetSlideHandler
                ? (SheetSlideHandler) this.sheetBehavior : null;
        if (sheetSlideHandler != null) {
            sheetSlideHandler.slideTo(floatValue);
        }
    }
}
