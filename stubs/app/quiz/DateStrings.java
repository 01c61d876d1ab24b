// Stand-in for Material's package-private DateStrings.getDateString, which ErrorTextUpdater
// cannot call from its package.
package app.quiz;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateStrings {
    /** The date of the given UTC time in the default locale's medium form. */
    public static String getDateString(long timeMillis) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        format.setTimeZone(CalendarDates.getTimeZone());
        return format.format(new Date(timeMillis));
    }
}
