/*
 * Turns a tap on the main screen's bottom navigation into a pager move, so menu item i must stay
 * paired with pager page i.
 */
package app.quiz;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibelor.testjlpt.activity.MainActivity;

/**
 * The main screen's bottom navigation: its items are the pager's pages, in order.
 */
public final class NavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = this.activity.binding.bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Items are matched by identity; if none matches, the page stays where it is.
            if (menu.getItem(i) == item) {
                this.activity.binding.viewPager.setCurrentItem(i);
            }
        }
        // True even without a match, so the tapped item is still shown as selected.
        return true;
    }
}
