package app.quiz;

import android.content.Context;

import com.mibelor.testjlpt.R;

/**
 * Supplies the default bottom-navigation item layout and margin resources to
 * BaseNavigationItemView.
 */
public class DefaultNavigationItemView extends BaseNavigationItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public DefaultNavigationItemView(Context context) {
        super(context);
    }
}
