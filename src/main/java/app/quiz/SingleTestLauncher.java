/*
 * Builds the Intent for the single-question test screen from the topic captured at construction,
 * then starts it from the owning adapter's context when run.
 */
package app.quiz;

import android.content.Intent;

import com.mibelor.testjlpt.activity.SingleTestActivity;

/**
 * Runnable that opens SingleTestActivity, one question a page, for one topic of the topic list.
 */
public final class SingleTestLauncher implements Runnable {
    public final TopicListAdapter owner;
    public final String topicID;
    public final String mondai;
    public final String title;

    public SingleTestLauncher(TopicListAdapter owner, String topicID, String mondai, String title) {
        this.owner = owner;
        this.topicID = topicID;
        this.mondai = mondai;
        this.title = title;
    }

    @Override
    public void run() {
        // The owner's context is used twice: once to build the Intent and once to start the
        // activity.
        Intent intent = new Intent(this.owner.getThisContext(), SingleTestActivity.class);
        intent.putExtra(AppConfig.PARAM_TOPIC_ID, this.topicID);
        // The toolbar title joins the owner's title and the topic with "  〉 ", and mondai and
        // title are joined with no separator between them.
        intent.putExtra(AppConfig.PARAM_TOOLBAR_TITLE, this.owner.getToolbarTitle() + "  \u3009 " + this.mondai + this.title);
        this.owner.getThisContext().startActivity(intent);
    }
}
