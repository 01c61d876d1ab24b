package app.quiz;

import com.google.android.material.datepicker.OnSelectionChangedListener;

/**
 * Listener to a date picker's selection: a new selection, or a selection cleared (what the
 * library calls an incomplete selection, such as a date text that does not parse).
 *
 * @param <S> The type of the selection.
 */
public abstract class SelectionListener<S> extends OnSelectionChangedListener<S> {
    public abstract void onSelectionCleared();

    @Override
    public void onIncompleteSelectionChanged() {
        onSelectionCleared();
    }
}
