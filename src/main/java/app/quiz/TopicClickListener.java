/*
 * Opens the topic list screen for a tapped topic row. The listener keeps the adapter, row position
 * and holder it was created with, and it reads the item at that position only when clicked. It
 * sends the item's level, a derived topic kind id and a toolbar title as intent extras.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mibelor.testjlpt.activity.TopicListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener implements View.OnClickListener {
    public final ListItemAdapter adapter;
    public final int position;
    public final ListItemAdapter.TopicViewHolder holder;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        ListItemAdapter adapter = this.adapter;
        int position = this.position;
        ListItemAdapter.TopicViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        TopicKindItem item = adapter.items.get(position);
        // The intent's target is resolved with the application context, while the start below uses
        // the view's own context.
        Intent intent = new Intent(holder.itemView.getContext().getApplicationContext(), TopicListActivity.class);
        intent.putExtra(AppConfig.PARAM_LEVEL, item.getLevel());
        // The level must be a numeric string; level "20" at position 3 gives the topic kind id
        // "23".
        intent.putExtra(AppConfig.PARAM_TOPIC_KIND_ID, String.valueOf(Integer.parseInt(item.getLevel()) + position));
        String key = AppConfig.PARAM_TOOLBAR_TITLE;
        StringBuilder sb = new StringBuilder();
        // Levels 10, 20, 30 and 40 map to N5, N4, N3 and N2, and any other level is titled N1. The
        // title is that label, the separator, then the topic kind.
        switch (item.getLevel()){
            case "10": sb.append("N5".concat(" \u3009 ")); break;
            case "20": sb.append("N4".concat(" \u3009 ")); break;
            case "30": sb.append("N3".concat(" \u3009 ")); break;
            case "40": sb.append("N2".concat(" \u3009 ")); break;
            default: sb.append("N1".concat(" \u3009 ")); break;
        }
        intent.putExtra(key, sb.append(item.getTopicKind()).toString());

        // A failed start is logged with its cause, and the click then has no visible effect.
        try {
            Context context = holder.itemView.getContext();
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TopicClickListener", "The topic list did not start", e);
        }

    }

    public TopicClickListener(ListItemAdapter adapter, int position, ListItemAdapter.TopicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
