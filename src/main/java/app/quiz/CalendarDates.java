package app.quiz;

import android.icu.text.DateFormat;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar helpers of the date picker: its days are kept as midnight UTC.
 */
public final class CalendarDates {
    private CalendarDates() {
    }

    public static TimeZone getTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /** An empty UTC calendar (all fields cleared, that is 1 January 1970). */
    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance(getTimeZone());
        calendar.clear();
        return calendar;
    }

    /** Today's date on this device, at midnight UTC. */
    public static Calendar getTodayCalendar() {
        return getDayCopy(Calendar.getInstance());
    }

    /** The date of the given calendar, in its own time zone, at midnight UTC. */
    public static Calendar getDayCopy(Calendar calendar) {
        Calendar day = getCalendar();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    /** The midnight UTC of the UTC day of the given time. */
    public static long canonicalDay(long timeInMillis) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return getDayCopy(calendar).getTimeInMillis();
    }

    /** A UTC date format for the given skeleton (such as "yMMMEd") and locale. */
    public static DateFormat getSkeletonFormat(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }
}
