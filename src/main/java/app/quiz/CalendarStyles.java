/*
 * Resolves the theme's materialCalendarStyle to a style resource and builds, from its dayStyle,
 * daySelectedStyle, dayTodayStyle and dayInvalidStyle entries, the four CalendarDayStyle looks of
 * the grid's day cells.
 */
package app.quiz;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.google.android.material.R;

/**
 * The day-cell styles of the date picker's grid, read from the theme's materialCalendarStyle.
 */
public final class CalendarStyles {
    public final CalendarDayStyle day;
    public final CalendarDayStyle selectedDay;
    public final CalendarDayStyle todayDay;
    public final CalendarDayStyle invalidDay;

    public CalendarStyles(Context context) {
        TypedValue calendarStyle = new TypedValue();
        // The true flag follows references, so resourceId names the style itself; if the theme
        // lacks the attribute, resourceId stays 0.
        context.getTheme().resolveAttribute(R.attr.materialCalendarStyle, calendarStyle, true);
        TypedArray attributes = context.obtainStyledAttributes(calendarStyle.resourceId, R.styleable.MaterialCalendar);
        this.day = new CalendarDayStyle(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.selectedDay = new CalendarDayStyle(context, attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.todayDay = new CalendarDayStyle(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        this.invalidDay = new CalendarDayStyle(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        // Recycled after the four reads, each of which has already built its own CalendarDayStyle.
        attributes.recycle();
    }
}
