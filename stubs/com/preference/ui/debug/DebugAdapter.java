// Stand-in for DebugAdapter of the preference debug library: the list of preference groups, with
// its row holders under their obfuscated names (d = group title, c = label and value, a = label and
// switch); g makes the rows editable, and a switch click stores its new value in its item.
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

public class DebugAdapter extends PreferenceExpandableAdapter<DebugAdapter.d, ChildViewHolder>
        implements View.OnClickListener {
    public boolean g;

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

    public static class d extends ClickableViewHolder {
        public final TextView x;

        public d(View itemView) {
            super(itemView);
            x = itemView.findViewById(R.id.preference_title);
        }
    }

    public static class c extends ChildViewHolder {
        public final TextView w;
        public final TextView x;

        public c(View itemView) {
            super(itemView);
            w = itemView.findViewById(R.id.preference_label);
            x = itemView.findViewById(R.id.preference_value);
        }
    }

    public static class a extends ChildViewHolder {
        public final TextView w;
        public final CompoundButton x;

        public a(View itemView) {
            super(itemView);
            w = itemView.findViewById(R.id.preference_label);
            x = itemView.findViewById(R.id.preference_value);
        }
    }
}
