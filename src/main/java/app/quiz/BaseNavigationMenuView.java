package app.quiz;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

/**
 * The row of navigation bar items built from a menu (material's NavigationBarMenuView); a subclass
 * makes the item views and measures and lays them out.
 */
public abstract class BaseNavigationMenuView extends NavigationBarMenuView {
  public BaseNavigationMenuView(Context context) {
    super(context);
  }

  public abstract BaseNavigationItemView createItemView(Context context);

  @Override
  protected NavigationBarItemView createNavigationBarItemView(Context context) {
    return createItemView(context);
  }
}
