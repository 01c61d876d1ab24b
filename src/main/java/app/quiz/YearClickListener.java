package app.quiz;

import android.view.View;

public class YearClickListener implements View.OnClickListener {
    public final YearGrid parent;
    public final int year;

    public YearClickListener(YearGrid parent, int year) {
        this.parent = parent;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        // Builds a month from the clicked year and the month field of the month shown now.
        Month month = Month.create(this.year, this.parent.calendar.currentMonth.month);
        CalendarBounds bounds = this.parent.calendar.bounds;
        // Clamp the chosen month into the allowed range.
        if (month.compareTo(bounds.start) < 0) {
            month = bounds.start;
        } else if (month.compareTo(bounds.end) > 0) {
            month = bounds.end;
        }
        // Set only after clamping, so the shown month never falls outside the bounds' start
        // and end.
        this.parent.calendar.setCurrentMonth(month);
        this.parent.calendar.setSelector(CalendarPicker.DAY);
    }
}
