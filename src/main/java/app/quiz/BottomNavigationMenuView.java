/*
 * Measures and lays out a single row of navigation item views at a fixed height. onMeasure
 * computes a width for each child into childWidths, then measures each visible child to exactly
 * that width. In shifting label mode with horizontal translation enabled, the selected item gets a
 * wider share; otherwise all visible items get an equal share capped at activeMaxItemWidth.
 * onLayout then places the visible children side by side, from the right edge when the layout
 * direction is RTL. Pixels left over from integer division go one at a time to the first visible
 * children.
 */
package app.quiz;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.mibelor.testjlpt.R;

public class BottomNavigationMenuView extends BaseNavigationMenuView {

  public final int maxItemWidth;
  public final int minItemWidth;
  public final int activeMaxItemWidth;
  public final int activeMinItemWidth;
  public final int itemHeight;
  /**
   * Only when this is true and the label mode is shifting does onMeasure give the selected item a
   * wider width; the setter does not request a new layout.
   */
  public boolean itemHorizontalTranslationEnabled;

  /**
   * Indexed by child position in onMeasure, so it holds widths for at most five children; GONE
   * children get 0.
   */
  public int[] childWidths;

  public BottomNavigationMenuView(Context context) {
    super(context);

    setLayoutParams(
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    Resources res = getResources();
    maxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
    minItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
    activeMaxItemWidth =
        res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
    activeMinItemWidth =
        res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    itemHeight = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_height);
    childWidths = new int[5];
  }

  @Override
  public BaseNavigationItemView createItemView(Context context) {
    return new DefaultNavigationItemView(context);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    final int count = getChildCount();
    // Children are laid out in this view's own coordinates, so only the width and height matter,
    // not the left and top offsets.
    final int width = right - left;
    final int height = bottom - top;
    int used = 0;
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      // For RTL the offset runs from the right edge: with width 300, used 0 and a child 100 wide,
      // the child spans 200 to 300.
      if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
      } else {
        child.layout(used, 0, child.getMeasuredWidth() + used, height);
      }
      used += child.getMeasuredWidth();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    MenuBuilder menu = getMenu();
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int visibleCount = menu.getVisibleItems().size();
    final int count = getChildCount();
    int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);

    // Example: width 400, four visible items, minItemWidth 56, activeMaxItemWidth 168, and the
    // active child measuring 120. Then inactiveCount is 3 and totalActiveWidth is min(400 - 168,
    // 120) = 120. activeWidth is 120 and totalInactiveWidth is 280. With maxItemWidth at least 93,
    // inactiveWidth is 93, leaving an extra of 1 for the first visible child.
    if (isShifting(getLabelVisibilityMode(), visibleCount) && itemHorizontalTranslationEnabled) {
      // Assumes a child exists at the selected position.
      final View activeChild = getChildAt(getSelectedItemPosition());
      int activeItemWidth = activeMinItemWidth;
      if (activeChild.getVisibility() != GONE) {
        activeChild.measure(
            MeasureSpec.makeMeasureSpec(activeMaxItemWidth, MeasureSpec.AT_MOST), heightSpec);
        activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
      }

      // The count comes from the menu's visible items, not from the child views, so the two must
      // agree.
      int inactiveCount = visibleCount - (activeChild.getVisibility() != GONE ? 1 : 0);
      int totalActiveWidth = Math.min(width - minItemWidth * inactiveCount, activeItemWidth);
      final int activeWidth = Math.min(totalActiveWidth, activeMaxItemWidth);
      int totalInactiveWidth = width - activeWidth;
      final int inactiveWidth =
          Math.min(totalInactiveWidth / (inactiveCount == 0 ? 1 : inactiveCount), maxItemWidth);
      int extra = totalInactiveWidth - (inactiveWidth * inactiveCount);
      for (int i = 0; i < count; i++) {
        if (getChildAt(i).getVisibility() != GONE) {
          childWidths[i] = i == getSelectedItemPosition() ? activeWidth : inactiveWidth;
          if (extra > 0) {
            childWidths[i]++;
            extra--;
          }
        } else {
          childWidths[i] = 0;
        }
      }
    } else {
      // Example: width 400, three visible items and a 168 cap give 133 each with an extra of 1, so
      // the first visible child gets 134. With width 600, each child is capped at 168 and extra is
      // 96, but each child takes at most one extra pixel, so the row stays narrower than the
      // width.
      final int maxAvailable = width / (visibleCount == 0 ? 1 : visibleCount);
      final int childWidth = Math.min(maxAvailable, activeMaxItemWidth);
      int extra = width - (childWidth * visibleCount);
      for (int i = 0; i < count; i++) {
        if (getChildAt(i).getVisibility() != GONE) {
          childWidths[i] = childWidth;
          if (extra > 0) {
            childWidths[i]++;
            extra--;
          }
        } else {
          childWidths[i] = 0;
        }
      }
    }

    // A second pass measures each visible child exactly and writes the measured width back into
    // its layout params.
    int totalWidth = 0;
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      child.measure(
          MeasureSpec.makeMeasureSpec(childWidths[i], MeasureSpec.EXACTLY), heightSpec);
      child.getLayoutParams().width = child.getMeasuredWidth();
      totalWidth += child.getMeasuredWidth();
    }
    // The row is as wide as the sum of its children, not the incoming width, and always itemHeight
    // tall.
    setMeasuredDimension(
        resolveSizeAndState(
            totalWidth,
            MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY),
            0),
        resolveSizeAndState(itemHeight, heightSpec, 0));
  }

  /** Sets whether the navigation items may translate horizontally. */
  public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
    this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
  }
}
