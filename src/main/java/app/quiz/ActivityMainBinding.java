/*
 * Inflates activity_main without a parent and looks up the main screen's toolbar, title, guide
 * button, level selector, pager and bottom navigation once, so callers reach them as fields
 * instead of through repeated findViewById calls.
 */
package app.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibelor.testjlpt.R;

/**
 * The views of activity_main that the main screen uses.
 */
public final class ActivityMainBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final View btnGuide;
    public final SegmentedButtonGroup buttonGroupLevel;
    public final ViewPager viewPager;
    public final BottomNavigationView bottomNavigation;

    /**
     * A field is null when the layout has no view with that id.
     */
    private ActivityMainBinding(RelativeLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        this.btnGuide = root.findViewById(R.id.btnGuide);
        this.buttonGroupLevel = root.findViewById(R.id.buttonGroupLevel);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.bottomNavigation = root.findViewById(R.id.bottomNavigation);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a RelativeLayout or the cast throws ClassCastException; with a
        // null parent and attachToRoot false, the caller must attach root itself, for example
        // through setContentView(binding.root).
        return new ActivityMainBinding((RelativeLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
