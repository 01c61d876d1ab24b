/*
 * Shows the text-input view of a date selector, themed with a stored theme resource and limited by
 * calendar constraints, and relays its selection changes and clears to every listener in the
 * inherited onSelectionChangedListeners collection. The theme, selector and constraints are read
 * in onCreate and written back in onSaveInstanceState under the same three keys, so a recreated
 * fragment restores them before onCreateView uses them.
 */
package app.quiz;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

public final class DatePickerFragment<S> extends PickerFragment<S> {

    public CalendarConstraints calendarConstraints;
    public DateSelector<S> dateSelector;
    public int themeResId;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state takes priority over the arguments; on first creation the arguments must hold
        // all three keys, otherwise the selector is null and onCreateView fails.
        if (bundle == null) {
            bundle = getArguments();
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Cloning the inflater with a themed context makes the selector's views pick up themeResId
        // instead of the host's theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), this.themeResId);
        LayoutInflater layoutInflaterCloneInContext = layoutInflater.cloneInContext(contextThemeWrapper);
        // Selection events from the selector are passed on to every registered listener
        return this.dateSelector.onCreateTextInputView(layoutInflaterCloneInContext, viewGroup, bundle, this.calendarConstraints, new SelectionListener<S>() {
            @Override
            public void onSelectionChanged(S selection) {
                for (SelectionListener<S> listener : DatePickerFragment.this.onSelectionChangedListeners) {
                    listener.onSelectionChanged(selection);
                }
            }

            @Override
            public void onSelectionCleared() {
                for (SelectionListener<S> listener : DatePickerFragment.this.onSelectionChangedListeners) {
                    listener.onSelectionCleared();
                }
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
