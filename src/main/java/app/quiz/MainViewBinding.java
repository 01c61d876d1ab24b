/*
 * Holds the root layout, toolbar and title view of a main screen, while the AdView and ViewPager
 * passed to the constructor are not kept.
 */
package app.quiz;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

public final class MainViewBinding {
    public final Toolbar toolbar;
    public final TextView titleView;
    public final RelativeLayout rootLayout;

    public MainViewBinding(RelativeLayout rootLayout, AdView adView, Toolbar toolbar, TextView titleView, ViewPager viewPager) {
        super();
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
