package app.quiz;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetInsetsListener implements WindowInsetsListener {
  public final BottomSheetBehavior<?> behavior;
  public final boolean applyTopInset;

  public BottomSheetInsetsListener(BottomSheetBehavior<?> behavior, boolean applyTopInset) {
    this.behavior = behavior;
    this.applyTopInset = applyTopInset;
  }

  @Override
  public WindowInsets applyWindowInsets(View v, WindowInsets insets, RelativePadding padding) {
    // The top inset is recorded every time, even when no padding uses it.
    behavior.insetTop = insets.getTop();
    boolean isLayoutRtl = ViewUtils2.isRtl(v);
    int paddingBottom = v.getPaddingBottom();
    int paddingLeft = v.getPaddingLeft();
    int paddingRight = v.getPaddingRight();

    if (behavior.paddingBottomSystemWindowInsets) {
      behavior.insetBottom = insets.getBottom();
      paddingBottom = padding.bottom + behavior.insetBottom;
    }
    if (behavior.paddingLeftSystemWindowInsets) {
      // Uses start padding in LTR and end padding in RTL, plus the system left inset.
      paddingLeft = (isLayoutRtl ? padding.end : padding.start) + insets.getLeft();
    }
    if (behavior.paddingRightSystemWindowInsets) {
      paddingRight = (isLayoutRtl ? padding.start : padding.end) + insets.getRight();
    }

    // Top padding is left as it is. Only the bottom and sides take insets.
    v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);
    if (applyTopInset) {
      behavior.gestureInsetBottom = insets.compat.getSystemInsets().bottom;
    }

    // Peek height is recomputed only when the bottom or gesture inset may have changed.
    if (behavior.paddingBottomSystemWindowInsets || applyTopInset) {
      behavior.updatePeekHeight(false);
    }
    return insets;
  }
}
