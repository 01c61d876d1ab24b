package app.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

import java.util.LinkedHashSet;

/**
 * The calendar of a date picker: its selection and constraints, the month shown, and its month
 * and year lists.
 *
 * @param <S> The type of the selection.
 */
public class CalendarPicker<S> {
    /** The setSelector value that shows the month list (any other shows the year list). */
    public static final int DAY = 1;

    public CalendarConstraints constraints;
    public CalendarBounds bounds;
    public DateSelector<S> selector;
    public final LinkedHashSet<SelectionListener<S>> selectionListeners = new LinkedHashSet<>();
    public RecyclerView monthsList;
    /** Null where the calendar has no year list. */
    public RecyclerView yearsList;
    public Month currentMonth;

    public void setCurrentMonth(Month month) {
        this.currentMonth = month;
    }

    /** Shows the month list (DAY) or the year list instead. */
    public void setSelector(int selector) {
        this.monthsList.setVisibility(selector == DAY ? View.VISIBLE : View.GONE);
        if (this.yearsList != null) {
            this.yearsList.setVisibility(selector == DAY ? View.GONE : View.VISIBLE);
        }
    }

    /** A listener to clicks on the days of the month grid. */
    public interface OnDayClickListener {
    }

    /** The day-click listener of one calendar. */
    public static class DayClickHandler<S> implements OnDayClickListener {
        public final CalendarPicker<S> outer;

        public DayClickHandler(CalendarPicker<S> outer) {
            this.outer = outer;
        }
    }
}
