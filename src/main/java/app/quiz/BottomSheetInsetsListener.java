/*
 * Applies window insets to a view that hosts a bottom sheet. When the view fits system windows,
 * its bottom, left and right padding are rebuilt from its saved relative padding plus the matching
 * inset, and its top padding is left as it is. When applyTopInset is set, the peek height is
 * raised to at least the bottom mandatory gesture inset. The same insets object is returned.
 */
package app.quiz;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils.RelativePadding;

public class BottomSheetInsetsListener implements WindowInsetsListener {
  public final BottomSheetBehavior<?> behavior;
  public final boolean applyTopInset;

  public BottomSheetInsetsListener(BottomSheetBehavior<?> behavior, boolean applyTopInset) {
    this.behavior = behavior;
    this.applyTopInset = applyTopInset;
  }

  @Override
  public WindowInsets applyWindowInsets(View v, WindowInsets insets, RelativePadding padding) {
    // The top inset is kept as the expanded offset every time, even when no padding uses it.
    behavior.setExpandedOffset(insets.getTop());
    boolean isLayoutRtl = ViewUtils.isLayoutRtl(v);
    int paddingBottom = v.getPaddingBottom();
    int paddingLeft = v.getPaddingLeft();
    int paddingRight = v.getPaddingRight();

    if (v.getFitsSystemWindows()) {
      paddingBottom = padding.bottom + insets.getBottom();
    }
    if (v.getFitsSystemWindows()) {
      // Start and end swap in right-to-left layouts: with start 8, end 16 and a left inset of 24,
      // RTL gives a left padding of 16 + 24 = 40.
      paddingLeft = (isLayoutRtl ? padding.end : padding.start) + insets.getLeft();
    }
    if (v.getFitsSystemWindows()) {
      paddingRight = (isLayoutRtl ? padding.start : padding.end) + insets.getRight();
    }

    v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);
    if (applyTopInset) {
      int gestureInsetBottom = insets.compat.getMandatorySystemGestureInsets().bottom;
      behavior.setPeekHeight(Math.max(behavior.getPeekHeight(), gestureInsetBottom), false);
    }

    if (v.getFitsSystemWindows() || applyTopInset) {
      v.requestLayout();
    }
    return insets;
  }
}
