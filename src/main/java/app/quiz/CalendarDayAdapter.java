/*
 * Backs a GridView with one month of day cells: getFirstDayOffset blank cells come first, then one
 * cell per day, so a position maps to a day by subtracting the offset. getView fills each cell's
 * number and spoken description, then styleDayView picks a style from the constraints' validator
 * and the selector's current selection. highlightDay restyles one cell already on screen without
 * rebinding it. styles is built on the first getView call and styleDayView reads it, so a cell
 * must have been bound before highlightDay runs.
 */
package app.quiz;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.mibelor.testjlpt.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class CalendarDayAdapter extends BaseAdapter {

    /**
     * The calendar's largest WEEK_OF_MONTH: the largest number of week rows any month can
     * need.
     */
    public static final int MAXIMUM_WEEKS = CalendarDates.getCalendar().getMaximum(Calendar.WEEK_OF_MONTH);
    /**
     * The month shown; offsets, day counts and day millis all come from it.
     */
    public final Month month;

    /**
     * Queried again on every styleDayView call, so selection changes show on the next restyle.
     */
    public final DateSelector<?> dateSelector;
    /**
     * Null until the first getView call creates it from the parent's Context.
     */
    public CalendarStyles styles;
    public Collection<Long> selectedDays;
    public final CalendarConstraints constraints;

    public CalendarDayAdapter(Month month, DateSelector<?> dateSelector, CalendarConstraints calendarConstraints) {
        this.month = month;
        this.dateSelector = dateSelector;
        this.constraints = calendarConstraints;
        // A snapshot taken at construction. styleDayView reads dateSelector.getSelectedDays() again
        // instead.
        this.selectedDays = dateSelector.getSelectedDays();
    }


    @Override
    public int getCount() {
        // Leading blanks plus one cell a day. For example, an offset of 3 and 30 days gives 33
        // cells.
        return this.month.daysInMonth + getFirstDayOffset();
    }


    @Override
    public long getItemId(int position) {
        // Row index, not cell index: with 7 days a week, positions 7 to 13 all get id 1.
        return position / month.daysInWeek;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        TextView dayTextView = (TextView) convertView;
        Context context = parent.getContext();
        if (this.styles == null) {
            this.styles = new CalendarStyles(context);
        }
        if (convertView == null) {
            dayTextView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day, parent, false);
        }
        // Day index from zero, negative for leading blanks: with an offset of 3, position 5 gives
        // 2, shown as day 3.
        int relativePosition = position - getFirstDayOffset();
        String contentDescription;
        // Both branches reset visibility and enabled state, because a recycled view keeps its
        // previous state.
        if (relativePosition < 0 || relativePosition >= this.month.daysInMonth) {
            dayTextView.setVisibility(View.GONE);
            dayTextView.setEnabled(false);

        } else {
            int dayNumber =  relativePosition + 1;
            dayTextView.setTag(this.month);
            // The number uses the resources' locale, while the description below uses
            // Locale.getDefault(), so the two can differ.
            dayTextView.setText(String.format(dayTextView.getResources().getConfiguration().locale,"%d",dayNumber));
            long millis = this.month.getDay(dayNumber);
            Locale locale = Locale.getDefault();
            // If this month's year matches today's Month, the description omits the year. Otherwise
            // it includes it.
            if(this.month.year == new Month(CalendarDates.getTodayCalendar()).year){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentDescription = CalendarDates.getSkeletonFormat("MMMEd", locale).format(new Date(millis));
                } else {
                    // The calendar's time zone is set so the day matches the
                    // one the millis were built for.
                    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
                    dateFormat.setTimeZone(CalendarDates.getTimeZone());
                    contentDescription = dateFormat.format(new Date(millis));
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentDescription = CalendarDates.getSkeletonFormat("yMMMEd", locale).format(new Date(millis));
                } else {
                    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
                    dateFormat.setTimeZone(CalendarDates.getTimeZone());
                    contentDescription = dateFormat.format(new Date(millis));
                }
            }
            dayTextView.setContentDescription(contentDescription);
            dayTextView.setVisibility(View.VISIBLE);
            dayTextView.setEnabled(true);
        }

        // getItem is null for blank leading cells, so only day cells get a style.
        Long day = getItem(position);
        if (day != null) {
            styleDayView(dayTextView,day);
        }
        return dayTextView;
    }

    public Long getItem(int position) {
        // With an offset of 3 and 30 days, positions 3..32 map to days 1..30.
        if (position >= this.month.daysFromStartOfWeekToFirstOfMonth() && position <= getLastPositionInMonth()) {
            return Long.valueOf(this.month.getDay((position - this.month.daysFromStartOfWeekToFirstOfMonth()) + 1));
        }
        return null;
    }

    public int getFirstDayOffset() {
        return this.month.daysFromStartOfWeekToFirstOfMonth();
    }

    public int getLastPositionInMonth() {
        return (this.month.daysFromStartOfWeekToFirstOfMonth() + this.month.daysInMonth) - 1;
    }

    public int getPositionForDay(int day) {
        return getFirstDayOffset() + (day - 1);
    }

    public final void highlightDay(GridView materialCalendarGridView, long date) {
        // Does nothing when date falls in another month, as this adapter holds no cell for it.
        if (Month.create(date).equals(this.month)) {
            // The day of month is read through a calendar derived from firstOfMonth rather than a
            // default Calendar.
            Calendar calendar = CalendarDates.getDayCopy(this.month.firstOfMonth);
            calendar.setTimeInMillis(date);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // getChildAt counts only views on screen, so the first visible position is subtracted:
            // day 10 with an offset of 3 is position 12, and with position 7 first visible it is
            // child 5.
            styleDayView((TextView) materialCalendarGridView.getChildAt(((CalendarDayAdapter) materialCalendarGridView.getAdapter()).getPositionForDay(dayOfMonth) - materialCalendarGridView.getFirstVisiblePosition()), date);
        }
    }

    public final void styleDayView(TextView textView, long day) {
        // A cell scrolled off screen gives a null child from highlightDay; it is skipped.
        if (textView== null){
            return;
        }
        CalendarDayStyle style ;
        // Days the validator rejects are disabled and get the invalid style whether or not they
        // are selected.
        if (this.constraints.getDateValidator().isValid(day)) {
            textView.setEnabled(true);
            boolean state = false;
            for (Long selectedDay : this.dateSelector.getSelectedDays()) {
                // Both values pass through canonicalDay before comparing; one match is enough, so
                // the loop stops there.
                if(CalendarDates.canonicalDay(day)==CalendarDates.canonicalDay(selectedDay)){
                    state = true;
                    break;
                }
            }
            if (state){
                style = this.styles.selectedDay;
            } else{
                // Today's style needs an exact millis match with getTodayCalendar(); selection
                // takes precedence over it.
                style  = CalendarDates.getTodayCalendar().getTimeInMillis() == day ? this.styles.todayDay :this.styles.day;
            }


        } else {
            textView.setEnabled(false);
            style = this.styles.invalidDay;
        }
        style.styleItem(textView);
    }

}
