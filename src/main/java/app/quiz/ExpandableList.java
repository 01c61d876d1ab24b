package app.quiz;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * The groups of an expandable list with which of them are expanded, mapping flat row positions to
 * groups and children; every group starts collapsed.
 */
public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expandedGroupIndexes = new boolean[groups.size()];
    }

    /** Rows the group shows: its title, plus its children while it is expanded. */
    public int getGroupItemCount(int group) {
        return expandedGroupIndexes[group] ? groups.get(group).getItemCount() + 1 : 1;
    }

    /** The group title or child shown at a flat position. */
    public FlatItem getFlatItem(int flatPos) {
        int rest = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (rest == 0) {
                return new FlatItem(FlatItem.GROUP, i, -1);
            }
            int count = getGroupItemCount(i);
            if (rest < count) {
                return new FlatItem(FlatItem.CHILD, i, rest - 1);
            }
            rest -= count;
        }
        throw new IllegalArgumentException("No row at flat position " + flatPos);
    }

    /** Flat position of a group's title row. */
    public int getFlatPosition(int group) {
        int position = 0;
        for (int i = 0; i < group; i++) {
            position += getGroupItemCount(i);
        }
        return position;
    }
}
