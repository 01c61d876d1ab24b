package app.quiz;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * One item of a navigation bar: icon and labels from the item layout a subclass names
 * (material's NavigationBarItemView).
 */
public abstract class BaseNavigationItemView extends NavigationBarItemView {
  public BaseNavigationItemView(Context context) {
    super(context);
  }
}
