package app.quiz;

import java.util.Calendar;

/**
 * One calendar month of the date picker (in UTC), with the short member names its grid uses.
 */
public final class Month implements Comparable<Month> {
    /** The first day of the month, at midnight UTC. */
    public final Calendar d;
    /** The month, as Calendar.MONTH counts it (0 is January). */
    public final int month;
    /** The year. */
    public final int f;
    /** The number of days in a week. */
    public final int g;
    /** The number of days in the month. */
    public final int h;

    /** The month that contains the day of the given calendar. */
    public Month(Calendar calendar) {
        this.d = CalendarDates.getDayCopy(calendar);
        this.d.set(Calendar.DAY_OF_MONTH, 1);
        this.month = this.d.get(Calendar.MONTH);
        this.f = this.d.get(Calendar.YEAR);
        this.g = this.d.getMaximum(Calendar.DAY_OF_WEEK);
        this.h = this.d.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The month that contains the given UTC time. */
    public static Month i(long timeInMillis) {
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
    public int l() {
        int difference = this.d.get(Calendar.DAY_OF_WEEK) - this.d.getFirstDayOfWeek();
        return difference < 0 ? difference + this.g : difference;
    }

    /** The UTC midnight of the given day (1 is the first) of this month. */
    public long m(int day) {
        Calendar calendar = CalendarDates.getDayCopy(this.d);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public int compareTo(Month other) {
        return this.d.compareTo(other.d);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Month && this.month == ((Month) o).month && this.f == ((Month) o).f;
    }

    @Override
    public int hashCode() {
        return this.f * 12 + this.month;
    }
}
