package app.quiz;

import android.view.View;

/**
 * A tap on a topic of the topic list: starts its test (TopicListAdapter.launchTopic) with the
 * topic id kept in the title's tag.
 */
public final class TopicRowClickListener implements View.OnClickListener {
    public final TopicListAdapter adapter;
    public final TopicListAdapter.TopicViewHolder holder;

    public TopicRowClickListener(TopicListAdapter adapter, TopicListAdapter.TopicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TopicListAdapter.launchTopic(this.adapter, (String) this.holder.getTitleView().getTag(), this.holder.getTitleView().getText().toString());
    }
}
