/*
 * Opens the topic test screen for one topic when run, set to start at once. The adapter supplies
 * both the context used to launch it and the base toolbar title.
 */
package app.quiz;

import android.content.Intent;

import com.mibelor.testjlpt.activity.TopicTestActivity;

public final class TopicLauncher implements Runnable {
    public final String mondai;
    public final TopicListAdapter owner;
    public final String title;
    public final String topicID;

    public TopicLauncher(TopicListAdapter owner, String topicID, String mondai, String title) {
        this.owner = owner;
        this.topicID = topicID;
        this.mondai = mondai;
        this.title = title;
    }

    @Override
    public final void run() {
        TopicListAdapter topicListAdapter = this.owner;
        Intent intent = new Intent(topicListAdapter.getThisContext(), TopicTestActivity.class);
        intent.putExtra(AppConfig.PARAM_TOPIC_ID, topicID);
        intent.putExtra(AppConfig.AUTO_START_KEY, true);
        // The toolbar title is the adapter's current title, then two spaces and a separator
        // character, then mondai and title joined with no space between them.
        intent.putExtra(AppConfig.PARAM_TOOLBAR_TITLE, topicListAdapter.getToolbarTitle() + "  \u3009 " + mondai + title);
        topicListAdapter.getThisContext().startActivity(intent);
    }
}
