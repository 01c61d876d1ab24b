package app.quiz;

/** One row of an expandable list at a flat position: a group's title or one of its children. */
public class FlatItem {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public final int type;
    public final int groupIndex;
    /** The child's index in its group; -1 for a group title. */
    public final int childIndex;

    public FlatItem(int type, int groupIndex, int childIndex) {
        this.type = type;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
