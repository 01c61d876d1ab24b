package app.quiz;

import android.view.View;

public class MonthClickListener implements View.OnClickListener {
    public final CalendarPagerHolder parent;
    public final int position;

    public MonthClickListener(CalendarPagerHolder parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Builds a month from the clicked position and the month field of the month shown now.
        Month month = Month.create(this.position, this.parent.calendar.currentMonth.month);
        CalendarBounds calendarConstraints = this.parent.calendar.calendarConstraints;
        // Clamp the chosen month into the allowed range.
        if (month.compareTo(calendarConstraints.start) < 0) {
            month = calendarConstraints.start;
        } else if (month.compareTo(calendarConstraints.end) > 0) {
            month = calendarConstraints.end;
        }
        // Set only after clamping, so the shown month never falls outside the constraints' start
        // and end.
        this.parent.calendar.setCurrentMonth(month);
        this.parent.calendar.setSelector(1);
    }
}
