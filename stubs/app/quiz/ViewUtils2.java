// Stand-in for outside helpers under the name their callers use: Material's ViewUtils.isLayoutRtl for
// BottomSheetInsetsListener and Material's package-private DateStrings.getDateString for
// ErrorTextUpdater.
package app.quiz;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class ViewUtils2 {
    /** Whether the view lays out right to left (material's ViewUtils.isLayoutRtl). */
    public static boolean isRtl(View view) {
        return ViewUtils.isLayoutRtl(view);
    }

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
