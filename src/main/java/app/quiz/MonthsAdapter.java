package app.quiz;

/**
 * The month pages of a date picker, whose day cells report clicks to dayClickListener.
 */
public class MonthsAdapter {
    public CalendarPicker.OnDayClickListener dayClickListener;
}
