package app.quiz;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityViews {
    public final LinearLayout adContainer;
    public final Toolbar toolbar;
    public final TextView title;

    /**
     * Only the ad container, toolbar and title are kept. The other views are accepted but not
     * stored.
     */
    public ActivityViews(LinearLayout adContainer, LinearLayout appBarContainer, AdView titleMarquee, FloatingActionButton adView, LinearLayout mainContainer, ScrollView scrollView, Toolbar toolbar, TextView title, ProgressBar progressBar) {
        this.adContainer = adContainer;
        this.toolbar = toolbar;
        this.title = title;
    }
}
