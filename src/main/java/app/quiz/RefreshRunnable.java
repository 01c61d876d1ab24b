/*
 * Builds the topic screen's grid from the database. Topics are chosen by the activity's level
 * alone for a special kind, or by level and kind otherwise. The runnable reads the activity's
 * database, level, kind, toolbar title and span count, so these must be set before it runs. It
 * stores the new adapter and layout manager back on the activity, attaches them to the recycler
 * view, and only then hides the progress bar.
 */
package app.quiz;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.TopicListActivity;

import java.util.ArrayList;

/**
 * Loads the topic list's topics (the level's listening topics for the listening kinds, else the
 * level's topics of the kind) into a grid, then hides the progress bar.
 */
public final class RefreshRunnable implements Runnable {
    public final TopicListActivity activity;

    public RefreshRunnable(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TopicListActivity activity = this.activity;
        TopicDao dao = new TopicDao(activity);
        ArrayList<Topic> topics = TopicUtilsKt.isSpecialTopicKind(activity.topicKindId)
                ? dao.getTopicsByLevel(activity.database, activity.level)
                : dao.getTopicsByLevelAndKind(activity.database, activity.level, activity.topicKindId);
        // Each run replaces any adapter and layout manager left from an earlier run.
        activity.topicAdapter = new TopicListAdapter(activity, topics, activity.toolbarTitle, activity.topicKindId, activity);
        activity.gridLayoutManager = new GridLayoutManager(activity, activity.spanCount);
        RecyclerView recyclerView = activity.findViewById(R.id.topic_recycler_view);
        recyclerView.setLayoutManager(activity.gridLayoutManager);
        recyclerView.setAdapter(activity.topicAdapter);
        // A screen without a progress bar skips this step and still gets its grid.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
