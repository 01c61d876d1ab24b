/*
 * Base RecyclerView adapter that flattens a list of expandable groups into one positional list.
 * The ExpandableList holds the groups, and the ExpandController is built over that same list with
 * this adapter as its listener. As a result, controller changes and the counts and view types read
 * here come from shared state.
 */
package app.quiz;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class ExpandableRecyclerAdapter<GVH extends ClickableViewHolder, CVH extends ChildViewHolder> extends RecyclerView.Adapter
        implements ExpandListener, GroupListener {
    public ExpandController expandController;
    public ExpandableList flatItemList;

    public ExpandableRecyclerAdapter(List<? extends ExpandableGroup> groups) {
        flatItemList = new ExpandableList(groups);
        expandController = new ExpandController(flatItemList, this);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is taken from the flat item at this position, so getFlatItem must accept
        // every position below getItemCount.
        return flatItemList.getFlatItem(position).type;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        int groupCount = flatItemList.groups.size();
        for (int i = 0; i < groupCount; i++) {
            itemCount += flatItemList.getGroupItemCount(i);
        }
        return itemCount;
    }
}
