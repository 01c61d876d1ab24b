/*
 * Contract for selection queries and for add, update and removal notifications about Request
 * items.
 */
package app.quiz;

public interface ItemActionListener {
    boolean canSelect(Request request);

    boolean isSelected(Request request);

    boolean hasSelection();

    boolean onItemRemoved(Request request);

    void onItemUpdated(Request request);

    void onItemAdded(Request request);
}
