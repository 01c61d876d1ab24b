package app.quiz;

/**
 * The first and the last month a date picker's calendar can show.
 */
public final class CalendarBounds {
    public final Month start;
    public final Month end;

    public CalendarBounds(Month start, Month end) {
        this.start = start;
        this.end = end;
    }
}
