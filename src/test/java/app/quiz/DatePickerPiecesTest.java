/*
 * Checks the date-picker pieces one at a time, building each directly from its fields or adapters.
 * The month grid adapter maps cells to days and disables the days that the validator rejects. A
 * grid click passes through DayItemClickListener and CalendarPicker.DayClickHandler into the
 * selector and its listeners. A year click moves the shown month. The error updater and the
 * text-input picker are also covered, the picker hosted in a real activity. The default locale is
 * pinned to US for each test and restored after it, because the blank cells before day 1, the
 * error's date text and the "02/29/2024" input all follow that locale. Every date is a UTC
 * midnight from utcDay.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;
import com.mibelor.testjlpt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date-picker pieces: the month grid's cells, a day click, a year click, the date text
 * field's error and the text-input picker's selection events.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerPiecesTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private Locale locale;

    @Before
    public void usLocale() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static long utcDay(int year, int month, int day) {
        // clear wipes every field first, including the time of day, so the result is midnight UTC
        // of that date. The month is zero-based, as the Calendar constants are.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** A listener that writes each selection, or "cleared", to events. */
    private static SelectionListener<Long> recorder(List<Object> events) {
        return new SelectionListener<Long>() {
            @Override
            public void onSelectionChanged(Long selection) {
                // A null selection is recorded as null, and a clear is recorded as the string
                // "cleared", so the two can be told apart in one list.
                events.add(selection);
            }

            @Override
            public void onSelectionCleared() {
                events.add("cleared");
            }
        };
    }

    /** February 2024 starts on a Thursday: four blank cells, then days 1..29, then nothing. */
    @Test
    public void monthGridMapsCellsToDaysAndDisablesRejectedDays() {
        // The validator accepts days from February 10 onward, so days 1 to 9 must come out
        // disabled.
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.from(utcDay(2024, Calendar.FEBRUARY, 10))).build();
        CalendarDayAdapter adapter = new CalendarDayAdapter(Month.create(2024, Calendar.FEBRUARY), new SingleDateSelector(), constraints);
        // There are 33 cells: 4 blanks, then 29 days. Position 4 is day 1, and position 32 is day
        // 29, which is 4 + 29 - 1.
        assertEquals(33, adapter.getCount());
        assertNull(adapter.getItem(3));
        assertEquals(utcDay(2024, Calendar.FEBRUARY, 1), (long) adapter.getItem(4));
        assertEquals(utcDay(2024, Calendar.FEBRUARY, 29), (long) adapter.getItem(32));
        assertNull(adapter.getItem(33));
        assertEquals(32, adapter.getPositionForDay(29));

        ViewGroup parent = new FrameLayout(context);
        // A blank cell's view is hidden, not just left empty.
        assertEquals(View.GONE, adapter.getView(3, null, parent).getVisibility());
        // Position 12 is day 12 - 4 + 1 = 9, before the first accepted day, so it is disabled.
        // Position 13 is day 10 and is enabled.
        TextView ninth = (TextView) adapter.getView(12, null, parent);
        assertEquals("9", ninth.getText().toString());
        assertFalse(ninth.isEnabled());
        assertTrue(adapter.getView(13, null, parent).isEnabled());
    }

    /** A valid day is selected and reported; a rejected day and a blank cell change nothing. */
    @Test
    public void dayClickSelectsOnlyValidDays() {
        SingleDateSelector selector = new SingleDateSelector();
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.from(utcDay(2024, Calendar.FEBRUARY, 10))).build();
        GridView grid = new GridView(context);
        grid.setAdapter(new CalendarDayAdapter(Month.create(2024, Calendar.FEBRUARY), selector, constraints));
        // The picker is put together by setting its fields directly, without attaching it as a
        // fragment. Its months list gets an empty ConcatAdapter, and one recording listener is
        // added.
        CalendarPicker<Long> calendar = new CalendarPicker<>();
        calendar.constraints = constraints;
        calendar.selector = selector;
        calendar.monthsList = new RecyclerView(context);
        calendar.monthsList.setAdapter(new ConcatAdapter());
        List<Object> reported = new ArrayList<>();
        calendar.selectionListeners.add(recorder(reported));
        MonthsAdapter months = new MonthsAdapter();
        months.dayClickListener = new CalendarPicker.DayClickHandler<>(calendar);
        DayItemClickListener listener = new DayItemClickListener(months, grid);

        // Position 12 (day 9) is rejected and position 2 is a blank, so neither sets a selection.
        // Position 13 (day 10) is selected and reported exactly once.
        listener.onItemClick(grid, null, 12, 0);
        listener.onItemClick(grid, null, 2, 0);
        assertNull(selector.getSelection());
        listener.onItemClick(grid, null, 13, 0);
        assertEquals(utcDay(2024, Calendar.FEBRUARY, 10), (long) selector.getSelection());
        assertEquals(List.of(utcDay(2024, Calendar.FEBRUARY, 10)), reported);
    }

    /** The clicked year keeps the shown month, clamped into the calendar's first and last month. */
    @Test
    public void yearClickClampsTheMonthToTheBounds() {
        CalendarPicker<Long> calendar = new CalendarPicker<>();
        // The bounds run from March 2023 to October 2025, and June 2024 is the shown month.
        calendar.bounds = new CalendarBounds(Month.create(2023, Calendar.MARCH), Month.create(2025, Calendar.OCTOBER));
        calendar.monthsList = new RecyclerView(context);
        calendar.currentMonth = Month.create(2024, Calendar.JUNE);
        YearGrid years = new YearGrid();
        years.calendar = calendar;

        // 2025 keeps June because June 2025 is inside the bounds. June 2020 falls before March
        // 2023 and is clamped to the first month. June 2030 falls after October 2025 and is
        // clamped to the last month.
        new YearClickListener(years, 2025).onClick(null);
        assertEquals(Month.create(2025, Calendar.JUNE), calendar.currentMonth);
        new YearClickListener(years, 2020).onClick(null);
        assertEquals(Month.create(2023, Calendar.MARCH), calendar.currentMonth);
        new YearClickListener(years, 2030).onClick(null);
        assertEquals(Month.create(2025, Calendar.OCTOBER), calendar.currentMonth);
    }

    /** The error text carries the date, and is already shown when the holder is told. */
    @Test
    public void errorTextIsSetBeforeTheHolderIsTold() {
        List<CharSequence> seen = new ArrayList<>();
        TextInputLayout field = new TextInputLayout(context);
        // The holder records the layout's error at the moment onErrorShown runs. The second check
        // therefore shows that the text was already set before the callback.
        ErrorHolder holder = new ErrorHolder(field, "Not after %s") {
            @Override
            public void onErrorShown() {
                seen.add(inputLayout.getError());
            }
        };
        new ErrorTextUpdater(holder, utcDay(2024, Calendar.FEBRUARY, 29)).run();
        // Under Locale.US the date fills the %s as "Feb 29, 2024".
        assertEquals("Not after Feb 29, 2024", String.valueOf(field.getError()));
        assertEquals("Not after Feb 29, 2024", String.valueOf(seen.get(0)));
    }

    /** Text-input events of the selector reach the picker's listeners: a date, then a clear. */
    @Test
    public void textPickerPassesSelectionEventsOn() {
        // The picker receives its theme, selector and constraints as arguments before it is added,
        // and the recorder is attached to its listeners.
        DatePickerFragment<Long> picker = new DatePickerFragment<>();
        Bundle arguments = new Bundle();
        arguments.putInt("THEME_RES_ID_KEY", R.style.AppTheme);
        arguments.putParcelable("DATE_SELECTOR_KEY", new SingleDateSelector());
        arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", new CalendarConstraints.Builder().build());
        picker.setArguments(arguments);
        List<Object> events = new ArrayList<>();
        picker.onSelectionChangedListeners.add(recorder(events));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view and the date field exist on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();

        EditText text = ((TextInputLayout) picker.requireView().findViewById(R.id.mtrl_picker_text_input_date)).getEditText();
        text.setText("02/29/2024");
        // The first text is a full MM/dd/yyyy date. The second has a year that is not a number, so
        // it cannot be parsed.
        text.setText("02/30/20x");
        // Two seconds of main-looper time run whatever work the edits queued before the events are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each edit first reports an empty selection (null), then the parsed date or the clear.
        assertEquals(Arrays.asList(null, utcDay(2024, Calendar.FEBRUARY, 29), null, "cleared"), events);
    }
}
