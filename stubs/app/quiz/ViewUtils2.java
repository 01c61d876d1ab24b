// Stand-in for an outside helper under the name its caller uses: Material's package-private
// DateStrings.getDateString for ErrorTextUpdater.
package app.quiz;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class ViewUtils2 {
    /**
     * Stands in for Material's package-private DateStrings.getDateString: the date of the given UTC
     * time in the default locale's medium form.
     */
    public static String formatMillis(long timeMillis) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        format.setTimeZone(CalendarDates.getTimeZone());
        return format.format(new Date(timeMillis));
    }
}
