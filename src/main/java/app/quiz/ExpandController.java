package app.quiz;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Expands and collapses the groups of an expandable list, one on a title click or all at once by
 * state, and tells the adapter which rows changed.
 */
public class ExpandController {
    public static final int COLLAPSED = 1;
    public static final int EXPANDED = 2;

    /** COLLAPSED or EXPANDED: the last state set for all groups. */
    public int state = COLLAPSED;
    private final ExpandableList list;
    private final RecyclerView.Adapter<?> adapter;

    public ExpandController(ExpandableList list, RecyclerView.Adapter<?> adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    /** Toggles the group whose title is at the flat position; false if a child is there. */
    public boolean handleClick(int flatPos) {
        FlatItem item = list.getFlatItem(flatPos);
        if (item.type != FlatItem.GROUP) {
            return false;
        }
        setExpanded(item.groupIndex, !list.expandedGroupIndexes[item.groupIndex]);
        return true;
    }

    /** Expands every group for EXPANDED, collapses every group otherwise. */
    public void setState(int state) {
        this.state = state;
        for (int i = 0; i < list.groups.size(); i++) {
            setExpanded(i, state == EXPANDED);
        }
    }

    private void setExpanded(int group, boolean expanded) {
        if (list.expandedGroupIndexes[group] == expanded) {
            return;
        }
        int title = list.getFlatPosition(group);
        int children = list.groups.get(group).getItemCount();
        list.expandedGroupIndexes[group] = expanded;
        adapter.notifyItemChanged(title);
        if (expanded) {
            adapter.notifyItemRangeInserted(title + 1, children);
        } else {
            adapter.notifyItemRangeRemoved(title + 1, children);
        }
    }
}
