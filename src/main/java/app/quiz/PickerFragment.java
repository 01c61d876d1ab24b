package app.quiz;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

/**
 * A date-picker fragment, with the listeners that its selection changes are passed on to.
 *
 * @param <S> The type of the selection.
 */
public abstract class PickerFragment<S> extends Fragment {
    protected final LinkedHashSet<SelectionListener<S>> onSelectionChangedListeners = new LinkedHashSet<>();
}
