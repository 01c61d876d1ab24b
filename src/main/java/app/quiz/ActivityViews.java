package app.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mibelor.testjlpt.R;

public final class ActivityViews {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Only the root view, toolbar and title are kept. The other views are accepted but not
     * stored.
     */
    public ActivityViews(LinearLayout rootView, LinearLayout appBarContainer, AdView banner, FloatingActionButton completeButton, LinearLayout mainContainer, ScrollView scrollView, Toolbar toolbar, TextView title, ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = title;
    }

    /** The layout's root, the first view given to the constructor. */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /** Inflates activity_topic_test and binds its views. */
    public static ActivityViews inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_topic_test, null, false);
        return new ActivityViews((LinearLayout) root, root.findViewById(R.id.appBar), root.findViewById(R.id.banner),
                root.findViewById(R.id.fabComplete), root.findViewById(R.id.question_content), root.findViewById(R.id.scrollContent),
                root.findViewById(R.id.topic_test_toolbar), root.findViewById(R.id.topic_test_toolbarTitle),
                root.findViewById(R.id.waitingProgressBar));
    }
}
