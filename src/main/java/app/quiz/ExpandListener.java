package app.quiz;

/**
 * Hears a view or a list expand and collapse: a ViewExpander's target going full size and back; the
 * expandable list adapters implement it too.
 */
public interface ExpandListener {

    /** Called after the target has been expanded. */
    void onExpanded();

    /** Called after the target has been collapsed. */
    void onCollapsed();
}
