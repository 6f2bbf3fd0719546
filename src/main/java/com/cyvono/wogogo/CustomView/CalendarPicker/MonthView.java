/*
 * Builds one month of a date picker as a vertical stack: a centred month title above a grid that
 * gets seven weekday headings and then 42 day cells. The cells form six Sunday-first weeks that
 * start on the Sunday on or before the 1st. They are created once during construction and kept in
 * dayViews in grid order. setCalendar reuses them, rewriting their dates and labels when the month
 * changes, while updateUi and setSelectedDates restyle them for enabled state and range selection.
 * Clicks on a cell are passed to the owning CalendarPickerView.
 */
package com.cyvono.wogogo.CustomView.CalendarPicker;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public class MonthView extends LinearLayout implements View.OnClickListener {

    private Paint mMonthTitlePaint;
    private static final int DEFAULT_DAYS_IN_WEEK = 7;
    private static final int DEFAULT_MAX_WEEKS = 6;
    /**
     * Holds the 42 day cells in the order they were added, starting with the Sunday of the first
     * week; resetViewData depends on this order and count.
     */
    private final Collection<DayView> dayViews = new ArrayList<>();
    /**
     * Month currently shown; it starts as the current date and is later replaced by a copy in
     * setCalendar, so changes to the caller's Calendar do not reach it.
     */
    private Calendar mCalendar = Calendar.getInstance();

    // gridView
    private GridView mGridView;

    // month text view
    private TextView mTvMonth;

    /**
     * Receives day clicks; only the constructor that takes a CalendarPickerView sets it, so the
     * three attribute-set constructors leave it null.
     */
    private CalendarPickerView mCalendarPickerView;

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MonthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MonthView(Context context, CalendarPickerView calendarPickerView) {
        super(context);
        mCalendarPickerView = calendarPickerView;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // set self
        setOrientation(VERTICAL);

        // add month layout
        addMonthView();

        // add calendar layout
        addCalenderLayout();

        // set week bar
        setWeekBar();

        // set day views
        setDayView();

    }

    /**
     * add month view
     */
    private void addMonthView() {
        LinearLayout llMonth = new LinearLayout(getContext());
        llMonth.setOrientation(VERTICAL);
        llMonth.setGravity(Gravity.CENTER);
        addView(llMonth);
        mTvMonth = new WogogoTextView(getContext(), R.style.Text_Month);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTvMonth.setLayoutParams(layoutParams);
        // Shows the month name of mCalendar at construction time, e.g. "March"; resetViewData
        // updates it when the month changes.
        mTvMonth.setText(getMonthDisplayName());
        llMonth.addView(mTvMonth);
    }

    /**
     * set week bar
     */
    private void setWeekBar() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so these headings line up with the
        // Sunday-first day cells added after them.
        for (int i = 1; i <= DEFAULT_DAYS_IN_WEEK; i++) {
            WogogoTextView title = new WogogoTextView(getContext(), R.style.Text_Week);
            title.setText(getDayOfWeekDisplayName(i));
            ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            title.setLayoutParams(titleParams);
            title.setGravity(Gravity.CENTER);
            mGridView.addView(title);
        }
    }

    /**
     * set day views, starting at the first day of the week containing the 1st of the month
     */
    private void setDayView() {

        // Works on a clone so mCalendar keeps its own day. Example: if the 1st is a Wednesday,
        // DAY_OF_WEEK is 4, and adding SUNDAY - 4 = -3 days moves back to the preceding Sunday;
        // when the 1st is a Sunday the offset is 0.
        Calendar calendar = (Calendar) mCalendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int week_FirstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - week_FirstDayOfMonth);

        // Six rows of seven give 42 cells, enough for any month, including a 31-day month starting
        // on Saturday, whose 30th and 31st fall in the sixth row.
        for (int r = 0; r < DEFAULT_MAX_WEEKS; r++) {
            for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
                addDayView(calendar);
            }
        }
    }

    /**
     * add calendar layout
     */
    private void addCalenderLayout() {
        // Must exist before setWeekBar and setDayView run, since both add children to it; init
        // calls them in that order.
        mGridView = new GridView(getContext());
        addView(mGridView);
    }

    /**
     * add day view and advance the calendar by one day
     */
    private void addDayView(Calendar calendar) {
        DayView dayView = new DayView(getContext(), CalendarDay.from(calendar));
        dayView.setText(getDayNumber(calendar));
        ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Flags whether this cell belongs to the displayed month; only the MONTH field is
        // compared, which is enough because the 42 cells cover at most three consecutive months.
        dayView.setupSelection(true, calendar.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH));
        dayView.setLayoutParams(titleParams);
        dayView.setGravity(Gravity.CENTER);
        dayView.setOnClickListener(this);
        dayView.setSelectionDrawable(getContext().getResources().getDrawable(R.drawable.selector_start_day_view_backgroung));
        // Padding is in raw pixels, not dp.
        dayView.setPadding(0, 10, 0, 10);
        dayViews.add(dayView);
        mGridView.addView(dayView);
        // Advances the caller's calendar, so repeated calls from setDayView walk forward one day
        // per cell.
        calendar.add(Calendar.DATE, 1);
    }

    protected void updateUi(ArrayList<CalendarDay> cannotSelectDays) {
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDate();
            dayView.setupSelection(true, day.getCalendar().get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH));
            // A cell is disabled when cannotSelectDays contains its CalendarDay, so the list must
            // not be null and matching relies on CalendarDay.equals.
            dayView.setEnabled(!cannotSelectDays.contains(day));
        }
        // postInvalidate requests a redraw and may be called off the UI thread.
        postInvalidate();
    }

    private String getDayNumber(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    private String getDayOfWeekDisplayName(int dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
    }

    private String getMonthDisplayName() {
        return mCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
    }

    public void setCalendar(Calendar calendar, ArrayList<CalendarDay> cannotSelectDays) {
        // Calendar.equals compares the exact instant and calendar settings, so even another time
        // within the same month rebuilds the cells; updateUi runs either way.
        if (!mCalendar.equals(calendar)) {
            mCalendar = (Calendar) calendar.clone();
            resetViewData();
        }
        // set text view display
        updateUi(cannotSelectDays);
    }

    private void resetViewData() {
        Calendar calendar = (Calendar) mCalendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int week_FirstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - week_FirstDayOfMonth);
        int dayViewIndex = 0;
        // Reuses the cells created in setDayView, in the same order and starting from the same
        // Sunday offset, so only their dates and labels change; the iterator throws
        // NoSuchElementException if fewer than 42 cells exist.
        Iterator dayViewsIterator = dayViews.iterator();
        for (int r = 0; r < DEFAULT_MAX_WEEKS; r++) {
            for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
                DayView dayView = (DayView) dayViewsIterator.next();
                dayView.setDay(CalendarDay.from(calendar));
                dayView.setText(getDayNumber(calendar));
                calendar.add(Calendar.DATE, 1);
                dayViewIndex++;
            }
        }
        setMonthText(getMonthDisplayName());
    }

    private void setMonthText(String monthText) {
        mTvMonth.setText(monthText);
    }

    private int dpToPx(final int dp) {
        // applyDimension multiplies by the screen density and the cast truncates, e.g. 10 dp at
        // density 2.625 gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * onClick
     */
    @Override
    public void onClick(View v) {
        // Only DayView children forward a click; the picker decides what selecting that date
        // means.
        if (v instanceof DayView) {
            DayView dayView = (DayView) v;
            mCalendarPickerView.onDateClicked(dayView);
        }
    }

    public void setSelectedDates(ArrayList<CalendarDay> dates) {
        if (dates != null) {
            // Sorts the caller's list in place, which needs CalendarDay to be comparable; after
            // sorting, the first and last entries are the ends of the range.
            Collections.sort(dates);
            CalendarDay startDay = null;
            CalendarDay endDay = null;
            if (dates.size() > 0) {
                startDay = dates.get(0);
                endDay = dates.get(dates.size() - 1);
            }
            for (DayView dayView : dayViews) {
                CalendarDay day = dayView.getDate();
                // Each cell is checked or unchecked by membership, so cells whose dates are not in
                // the list are cleared.
                dayView.setChecked(dates.contains(day));
                // When the earliest and latest dates are equal, as with a single date, every cell
                // gets the single-day drawable; otherwise the start and end cells get their own
                // drawables and all remaining cells get the connecting one.
                if (startDay != null && startDay.equals(endDay)) {
                    dayView.setSelectionDrawable(getContext().getResources().getDrawable(R.drawable.selector_single_day_view_backgroung));
                } else if (day.equals(startDay)) {
                    dayView.setSelectionDrawable(getContext().getResources().getDrawable(R.drawable.selector_start_day_view_backgroung));
                } else if (day.equals(endDay)) {
                    dayView.setSelectionDrawable(getContext().getResources().getDrawable(R.drawable.selector_end_day_view_backgroung));
                } else {
                    dayView.setSelectionDrawable(getContext().getResources().getDrawable(R.drawable.selector_day_view_connect_backgroung));
                }
            }
        }
        // Runs even when dates is null, in which case no cell is changed.
        postInvalidate();
    }

    public void setCannotSelectedDates(ArrayList<CalendarDay> cannotSelectedDates) {
        // TODO: cannot select days

    }

}
