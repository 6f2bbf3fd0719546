/*
 * Tests CalendarPickerView's selection rules inside a bare Robolectric Activity, plus the static
 * day-count and formatting helpers in date and DateTools. JUnit builds a new instance for each
 * test, so each test gets a fresh activity and picker. The picker's date listener writes the last
 * chosen start and end into picked. tap() finds a day cell by laying the picker out and searching
 * its view tree, and assertPicked compares the stored strings with "yyyy/MM/dd" forms of days
 * counted from today.
 */
package com.cyvono.wogogo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyvono.wogogo.BaseStructure.Utils.DateTools;
import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarDay;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarPickerView;
import com.cyvono.wogogo.CustomView.CalendarPicker.DayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The date range rules of the calendar picker (first-run guide, guide booking) and the date helpers the jobs use. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CalendarPickerView picker = new CalendarPickerView(activity);
    /**
     * Holds the listener's last start and end strings.
     */
    private final String[] picked = new String[2];

    {
        picker.setOnDateClickListener((start, end) -> {
            picked[0] = start;
            picked[1] = end;
        });
    }

    @Test
    public void presetIsReplacedThenTwoTapsMakeARange() {
        Calendar morning = Calendar.getInstance(), evening = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 9);
        evening.set(Calendar.HOUR_OF_DAY, 18);
        // The preset is today from 9:00 to 18:00, a single day that the first tap replaces.
        picker.setDefaultDate(morning, evening);
        tap(2);
        // The first tap selects one day as both start and end; the second extends it to a range;
        // the third, with a range already set, starts over on that day.
        assertPicked(2, 2);
        tap(5);
        assertPicked(2, 5);
        tap(6);
        assertPicked(6, 6);
    }

    @Test
    public void blockedDayInsideARangeRestartsIt() {
        // The days are blocked once the months show, as the guide page does when its dates arrive.
        find(CalendarDay.from(day(3)));
        picker.setCannotSelectedDates(new ArrayList<>(Arrays.asList(CalendarDay.from(day(3)))));
        tap(2);
        assertFalse(find(CalendarDay.from(day(3))).isEnabled());
        // A range from day 2 to day 4 would cross blocked day 3, so the tap starts a new one-day
        // range on day 4.
        tap(4);
        assertPicked(4, 4);
    }

    @Test
    public void presetRangeAcrossTheYearIsOrdered() {
        // An end given before its start across a year boundary is stored swapped.
        picker.setDefaultDate(new GregorianCalendar(2031, Calendar.JANUARY, 2), new GregorianCalendar(2030, Calendar.DECEMBER, 30));
        assertEquals(CalendarDay.from(2030, Calendar.DECEMBER, 30), picker.getSelectedStartDate());
        assertEquals(CalendarDay.from(2031, Calendar.JANUARY, 2), picker.getSelectedEndDate());
    }

    @Test
    public void dateHelpers() {
        // Days are counted inclusively by calendar date, ignoring hours: the same day gives 1, and
        // Dec 30 to Jan 2 gives 4 (30, 31, 1, 2).
        assertEquals(1, date.daysOfTwo(new GregorianCalendar(2030, 11, 30, 18, 0), new GregorianCalendar(2030, 11, 30, 9, 0)));
        assertEquals(4, date.daysOfTwo(new GregorianCalendar(2030, 11, 30), new GregorianCalendar(2031, 0, 2)));
        // An empty input gives 0 or an empty string rather than a parse error.
        assertEquals(0, date.stringToTime("", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(new GregorianCalendar(2030, 11, 30).getTimeInMillis(), date.stringToTime("2030/12/30", "yyyy/MM/dd"));
        assertEquals("", date.showDateInFormat("yyyy/MM/dd", "yyyy", ""));
        assertEquals("09", DateTools.showDateInFormat("HHmm", "HH", "0930"));
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched to one with a 25-hour day and restored in finally so later
        // tests keep theirs; the count must still be 3.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // the clocks go back on 2025/11/02, a 25-hour day
            assertEquals(3, date.daysOfTwo(new GregorianCalendar(2025, 10, 1), new GregorianCalendar(2025, 10, 3)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Keeps the current time of day and only moves the date.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return c;
    }

    private void assertPicked(int start, int end) {
        assertEquals(date.timeToString(day(start).getTimeInMillis(), "yyyy/MM/dd"), picked[0]);
        assertEquals(date.timeToString(day(end).getTimeInMillis(), "yyyy/MM/dd"), picked[1]);
    }

    private void tap(int fromToday) {
        find(CalendarDay.from(day(fromToday))).performClick();
    }

    /** The shown cell of that day, after laying the picker out tall enough for its first months. */
    private DayView find(CalendarDay day) {
        // The picker is measured and laid out 1080 × 4000, and the main looper is idled so the
        // list binds its day cells before searching.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 4000);
        shadowOf(activity.getMainLooper()).idle();
        return find(picker, day);
    }

    /**
     * Depth-first search for a visible DayView with that date; hidden cells with the same date are
     * skipped, and null means none is shown, so tap() then throws.
     */
    private static DayView find(View v, CalendarDay day) {
        if (v instanceof DayView && ((DayView) v).getDate().equals(day) && v.getVisibility() == View.VISIBLE) {
            return (DayView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DayView found = find(((ViewGroup) v).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
