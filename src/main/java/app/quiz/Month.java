package app.quiz;

import java.util.Calendar;

/**
 * One calendar month of the date picker (in UTC).
 */
public final class Month implements Comparable<Month> {
    /** The first day of the month, at midnight UTC. */
    public final Calendar firstOfMonth;
    /** The month, as Calendar.MONTH counts it (0 is January). */
    public final int month;
    /** The year. */
    public final int year;
    /** The number of days in a week. */
    public final int daysInWeek;
    /** The number of days in the month. */
    public final int daysInMonth;

    /** The month that contains the day of the given calendar. */
    public Month(Calendar calendar) {
        this.firstOfMonth = CalendarDates.getDayCopy(calendar);
        this.firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        this.month = this.firstOfMonth.get(Calendar.MONTH);
        this.year = this.firstOfMonth.get(Calendar.YEAR);
        this.daysInWeek = this.firstOfMonth.getMaximum(Calendar.DAY_OF_WEEK);
        this.daysInMonth = this.firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The month that contains the given UTC time. */
    public static Month create(long timeInMillis) {
        Calendar calendar = CalendarDates.getCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return new Month(calendar);
    }

    /** The given month (0 is January) of the given year. */
    public static Month create(int year, int month) {
        Calendar calendar = CalendarDates.getCalendar();
        calendar.set(year, month, 1);
        return new Month(calendar);
    }

    /** The number of days from the start of the week to the first of the month. */
    public int daysFromStartOfWeekToFirstOfMonth() {
        int difference = this.firstOfMonth.get(Calendar.DAY_OF_WEEK) - this.firstOfMonth.getFirstDayOfWeek();
        return difference < 0 ? difference + this.daysInWeek : difference;
    }

    /** The UTC midnight of the given day (1 is the first) of this month. */
    public long getDay(int day) {
        Calendar calendar = CalendarDates.getDayCopy(this.firstOfMonth);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public int compareTo(Month other) {
        return this.firstOfMonth.compareTo(other.firstOfMonth);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Month && this.month == ((Month) o).month && this.year == ((Month) o).year;
    }

    @Override
    public int hashCode() {
        return this.year * 12 + this.month;
    }
}
