package app.quiz;

/**
 * The year list of a date picker, tied to the calendar whose shown month its clicks change.
 */
public class YearGrid {
    public CalendarPicker<?> calendar;
}
