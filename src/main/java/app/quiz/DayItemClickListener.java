/*
 * Handles a tap on a day cell of a month grid. Taps outside the adapter's range from the first-day
 * offset to the last in-month position are ignored. For a date that the outer picker's validator
 * accepts, it selects the date, passes the current selection to every selection listener, and
 * refreshes the month list and, if present, the year list. The code casts the grid's adapter to
 * CalendarDayAdapter and the owner's listener to DayClickHandler, so both must be those types.
 */
package app.quiz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.Iterator;

public class DayItemClickListener implements AdapterView.OnItemClickListener {
        public final GridView gridView;
        public final MonthsAdapter owner;

        public DayItemClickListener(MonthsAdapter owner, GridView gridView) {
            this.owner = owner;
            this.gridView = gridView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View unusedView, int position, long unusedId) {
            CalendarDayAdapter adapter = (CalendarDayAdapter) gridView.getAdapter();
            // Both bounds are inclusive; positions before the offset or after the last day are not
            // days of this month.
            if (adapter.getFirstDayOffset() <= position && position <= adapter.getLastPositionInMonth()) {
                CalendarPicker.OnDayClickListener listener = owner.dayClickListener;
                long date = adapter.getItem(position);
                CalendarPicker.DayClickHandler clickHandler = (CalendarPicker.DayClickHandler) listener;
                // A rejected date leaves the selection unchanged and notifies no one.
                if (clickHandler.outer.constraints.getDateValidator().isValid(date)) {
                    clickHandler.outer.selector.select(date);
                    Iterator<SelectionListener> it = clickHandler.outer.selectionListeners.iterator();
                    while (it.hasNext()) {
                        SelectionListener onDateChangedListener = it.next();
                        // Each listener receives the selector's whole selection, not just the
                        // tapped date.
                        onDateChangedListener.onSelectionChanged(clickHandler.outer.selector.getSelection());
                    }
                    // Rebinds the month views so they reflect the new selection; the year list is
                    // optional.
                    clickHandler.outer.monthsList.getAdapter().notifyDataSetChanged();
                    if (clickHandler.outer.yearsList != null) {
                        clickHandler.outer.yearsList.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }
