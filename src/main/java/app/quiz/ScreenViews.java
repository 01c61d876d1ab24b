/*
 * Groups a screen's container layout, title text, footer layout and subtitle text views into one
 * holder. Each is set once by the constructor and read through a public final field.
 */
package app.quiz;

import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ScreenViews {
    public final LinearLayout container;
    public final TextView titleView;
    public final LinearLayout footer;
    public final TextView subtitleView;

    public ScreenViews(LinearLayout container, GridLayout gridLayout, TextView titleView, LinearLayout footer, TextView subtitleView) {
        this.container = container;
        this.titleView = titleView;
        this.footer = footer;
        this.subtitleView = subtitleView;
    }
}
