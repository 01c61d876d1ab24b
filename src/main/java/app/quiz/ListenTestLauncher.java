/*
 * Opens ListenTestActivity for one topic, using the owner adapter's context and toolbar title.
 */
package app.quiz;

import android.content.Intent;

import com.mibelor.testjlpt.activity.ListenTestActivity;

/**
 * Runnable that opens ListenTestActivity for one listening topic of the topic list.
 */
public final class ListenTestLauncher implements Runnable {
    public final TopicListAdapter owner;
    public final String topicID;
    public final String title;

    public ListenTestLauncher(TopicListAdapter owner, String topicID, String title) {
        this.owner = owner;
        this.topicID = topicID;
        this.title = title;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.owner.getThisContext(), ListenTestActivity.class);
        intent.putExtra(AppConfig.PARAM_TOPIC_ID, this.topicID);
        intent.putExtra(AppConfig.PARAM_TOOLBAR_TITLE, this.owner.getToolbarTitle() + "  \u3009 " + this.title);
        this.owner.getThisContext().startActivity(intent);
    }
}
