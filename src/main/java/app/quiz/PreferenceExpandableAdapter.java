/*
 * Expandable RecyclerView adapter that shows preference groups as title rows and their
 * PreferenceItem children as either switch rows or text rows. getItemViewType maps each flat
 * position to the group type, or to 3 or 4 for children; onCreateViewHolder inflates the matching
 * layout; and onBindViewHolder fills it from the item. Binding casts this adapter to DebugAdapter
 * and reads its editable flag, so the concrete subclass must be a DebugAdapter. When editable is
 * true, the item is stored as the clickable view's tag and the DebugAdapter is set as its click
 * listener.
 */
package app.quiz;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.preference.model.PreferenceItem;
import com.preference.ui.debug.DebugAdapter;
import com.mibelor.testjlpt.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Group holders must be ClickableViewHolder, because onCreateViewHolder sets this adapter as their
 * listener.
 */
public abstract class PreferenceExpandableAdapter<GVH extends ClickableViewHolder, CVH extends ChildViewHolder> extends ExpandableRecyclerAdapter<GVH, CVH> {
    public PreferenceExpandableAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public int getItemViewType(int flatPosition) {

        // The FlatItem carries the group index and, for children, the child index used below.
        FlatItem flatItem = flatItemList.getFlatItem(flatPosition);
        ExpandableGroup group = flatItemList.groups.get(flatItem.groupIndex);
        int viewType = flatItem.type;
        // A child's type comes from its item's type: 1 gives 4, anything else gives 3.
        switch (viewType) {
            case FlatItem.CHILD:
                int childIndex = flatItem.childIndex;

                // Children must be PreferenceItem, or the cast throws ClassCastException; for
                // example, an item of type 1 yields view type 4, and an item of type 0 or 2 yields
                // 3.
                int childViewType = ((PreferenceItem) group.getItems().get(childIndex)).type;
                if (childViewType == 1) {
                    //boolean preference
                    viewType = 4;
                } else {
                    //standard preference
                    viewType = 3;
                }
                break;
            case FlatItem.GROUP:
                // For a group, the flat item's own type is returned, which is read again from
                // flatItemList.
                viewType = flatItemList.getFlatItem(flatPosition).type;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChildViewHolder viewHolder = null;

        // The group type returns early with a title holder, only types 3 and 4 reach the child
        // branch, and any other type throws IllegalArgumentException.
        boolean isGroupViewType = viewType == FlatItem.GROUP;
        if (isGroupViewType) {

            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.row_preference_title, parent, false);
            ClickableViewHolder groupViewHolder = new DebugAdapter.TitleViewHolder(view);
            // The adapter registers itself so that clicks on group title rows come back to it.
            groupViewHolder.listener = this;
            return groupViewHolder;

        }

        boolean isChildViewType = viewType == 3 || viewType == 4;

        if (!isChildViewType) {
            throw new IllegalArgumentException("viewType is not valid");
        } else {
            switch (viewType) {
                case 3:
                    viewHolder = new DebugAdapter.DefaultViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_preference_default, parent, false));
                    break;
                case 4:
                    viewHolder = new DebugAdapter.BooleanViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_preference_boolean, parent, false));
                    break;
            }
        } 
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        FlatItem flatItem = flatItemList.getFlatItem(flatPosition);
        ExpandableGroup group = flatItemList.groups.get(flatItem.groupIndex);

        //GV 2 = preference title
        boolean isTitleViewType = getItemViewType(flatPosition)  == FlatItem.GROUP;

        boolean isChildViewType = false;
        // Only types 3 and 4 count as children, so a position of any other non-group type binds
        // nothing.
        switch (getItemViewType(flatPosition) ){
            case 3:
            case 4:
                isChildViewType = true;
        }

        if (isTitleViewType) {
            // Group holders are the DebugAdapter.TitleViewHolder created in onCreateViewHolder, so
            // this cast matches.
            ClickableViewHolder groupViewHolder = (ClickableViewHolder) holder;
            ((DebugAdapter.TitleViewHolder) groupViewHolder).title.setText(group.getTitle());
        } else if (isChildViewType) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            int childIndex = flatItem.childIndex;
            DebugAdapter adapter = (DebugAdapter) this;
            PreferenceItem item = (PreferenceItem) group.getItems().get(childIndex);
            // This test mirrors getItemViewType, so a type 1 item always meets the
            // BooleanViewHolder made for view type 4.
            if (item.type == 1) {
                //boolean preference
                DebugAdapter.BooleanViewHolder booleanHolder = (DebugAdapter.BooleanViewHolder) childViewHolder;
                booleanHolder.label.setText(item.label);
                // For boolean rows value must hold a Boolean; a null throws NullPointerException on
                // unboxing.
                booleanHolder.value.setChecked((Boolean) item.value);
                // When editable is false the switch is made non-clickable, so a recycled holder cannot
                // keep firing clicks.
                if (adapter.editable) {
                    booleanHolder.value.setClickable(true);
                    // The item is stored as the switch's tag next to the DebugAdapter, which is
                    // set as the click listener.
                    booleanHolder.value.setTag(item);
                    booleanHolder.value.setOnClickListener(adapter);
                } else {
                    booleanHolder.value.setClickable(false);
                }
            } else {
                //standard preference
                DebugAdapter.DefaultViewHolder defaultHolder = (DebugAdapter.DefaultViewHolder) childViewHolder;
                defaultHolder.label.setText(item.label);
                // Concatenating with an empty string turns a null value into the text "null"
                // rather than throwing.
                defaultHolder.value.setText("" + item.value);
                // Only the editable case sets the colour, tag and listener; the non-editable case
                // leaves the row view as it already is.
                if (adapter.editable) {
                    defaultHolder.value.setTextColor(Color.WHITE);
                    childViewHolder.itemView.setTag(item);
                    childViewHolder.itemView.setOnClickListener(adapter);
                }
            }
        }

    }

}
