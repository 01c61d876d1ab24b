// Stand-in for DebugAdapter of the preference debug library: the list of preference groups, with
// its row holders (a group title, a label and value, a label and switch); editable lets the rows
// take clicks, and a switch click stores its new value in its item.
package com.preference.ui.debug;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.quiz.ChildViewHolder;
import app.quiz.ClickableViewHolder;
import app.quiz.PreferenceExpandableAdapter;

import com.mibelor.testjlpt.R;
import com.preference.model.PreferenceItem;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class DebugAdapter extends PreferenceExpandableAdapter<DebugAdapter.TitleViewHolder, ChildViewHolder>
        implements View.OnClickListener {
    public boolean editable;

    public DebugAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public void onClick(View view) {
        if (view instanceof CompoundButton && view.getTag() instanceof PreferenceItem) {
            ((PreferenceItem) view.getTag()).value = ((CompoundButton) view).isChecked();
        }
    }

    // A list has no full-size state of its own.
    @Override
    public void onExpanded() {
    }

    @Override
    public void onCollapsed() {
    }

    public static class TitleViewHolder extends ClickableViewHolder {
        public final TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.preference_title);
        }
    }

    public static class DefaultViewHolder extends ChildViewHolder {
        public final TextView label;
        public final TextView value;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.preference_label);
            value = itemView.findViewById(R.id.preference_value);
        }
    }

    public static class BooleanViewHolder extends ChildViewHolder {
        public final TextView label;
        public final CompoundButton value;

        public BooleanViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.preference_label);
            value = itemView.findViewById(R.id.preference_value);
        }
    }
}
