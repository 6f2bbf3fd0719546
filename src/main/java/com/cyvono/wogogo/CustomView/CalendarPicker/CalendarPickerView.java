/*
 * A calendar view that shows a vertical list of month pages and a header with the chosen start and
 * end dates; tapping days builds a date range. Each day tap reaches onDateClicked. In range mode
 * it collects up to two endpoints in the adapter's selected list and rejects a range that crosses
 * a blocked day. For an accepted range it selects every day in between, then redraws, updates the
 * header and reports both ends as yyyy/MM/dd strings. setDefaultDate preselects a range from code.
 * The adapter's selected list is state shared by the two classes, and this view sorts it so its
 * first and last entries are the range ends.
 */
package com.cyvono.wogogo.CustomView.CalendarPicker;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CalendarPickerView extends LinearLayout {
    // SELECTION MODES
    private static final int SELECTION_MODE_MULTIPLE = 1;
    private static final int SELECTION_MODE_RANGE = 2;
    private static final int SELECTION_MODE_SINGLE = 3;
    private CalendarRecycleAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Starts in range mode, and nothing in this class assigns it again.
     */
    private int mSelectionMode = SELECTION_MODE_RANGE;
    private TextView tvStartDay, tvStartMonth, tvStartWeek, tvEndDay, tvEndMonth, tvEndWeek;
    /**
     * Set by setDefaultDate when its start and end are the same day; the next tap in range mode
     * then clears that preset and starts a new selection.
     */
    private boolean resetMode = false;
    /**
     * Blocked days; an accepted range may not run past the nearest blocked day after its start.
     */
    private ArrayList<CalendarDay> cannotSelectedDates = new ArrayList<>();
    private OnDateClickListener onDateClickListener;

    public CalendarPickerView(Context context) {
        super(context);
        init();
    }

    public CalendarPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CalendarPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.calendar_picker, this, true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_calendar);
        tvStartDay = (TextView) rootView.findViewById(R.id.tv_start_day);
        tvStartMonth = (TextView) rootView.findViewById(R.id.tv_start_month);
        tvStartWeek = (TextView) rootView.findViewById(R.id.tv_start_week);
        tvEndDay = (TextView) rootView.findViewById(R.id.tv_end_day);
        tvEndMonth = (TextView) rootView.findViewById(R.id.tv_end_month);
        tvEndWeek = (TextView) rootView.findViewById(R.id.tv_end_week);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CalendarRecycleAdapter(getContext(), this);
        // 120 rows, each one month; row n is the adapter's root month plus n.
        mAdapter.setMonthViews(120);
        recyclerView.setAdapter(mAdapter);

        // 設定今天日期
        CalendarDay defaultToday = CalendarDay.today();
        // Until a selection exists, the header shows today as both start and end.
        setDateView(defaultToday, defaultToday);
    }

    protected void onDateClicked(DayView dayView) {
        switch (mSelectionMode) {
            case SELECTION_MODE_MULTIPLE:
                // Multiple mode only toggles the tapped day in or out.
                mAdapter.setDateSelected(dayView.getDate(), !dayView.isChecked());
                mAdapter.notifyDataSetChanged();
                break;
            case SELECTION_MODE_RANGE:
                // 新增點選
                mAdapter.setDateSelected(dayView.getDate(), !dayView.isChecked());

                // 判斷選到日期有沒有比可點選日期大
                boolean isJumpDate = false;
                // The window check runs only with exactly two endpoints; sorting puts the earlier
                // one at index 0.
                if (mAdapter.getSelectedDates().size() == 2) {
                    Collections.sort(mAdapter.getSelectedDates());

                    // 取得已選的起、迄日
                    CalendarDay startDay = mAdapter.getSelectedDates().get(0);
                    CalendarDay endDay = mAdapter.getSelectedDates().get(1);

                    // 取得昨天
                    Calendar temp = Calendar.getInstance();
                    // The default window runs from yesterday to three years after yesterday.
                    temp.add(Calendar.DAY_OF_YEAR, -1);

                    // 設定起日
                    CalendarDay before = CalendarDay.from(temp);

                    // 取3年後
                    CalendarDay after = CalendarDay.from(before.getYear() + 3, before.getMonth(), before.getDay());

                    // 判斷有沒有在行事曆上有被關閉的日期
                    for (CalendarDay cannotSelectedDate : cannotSelectedDates) {
                        // before only moves down, to the earliest blocked day that lies before the
                        // start and before yesterday. after moves down to the nearest blocked day
                        // after the start. Example: start on the 10th with the 15th blocked makes
                        // after the 15th, so an end on the 20th sets isJumpDate.
                        if (cannotSelectedDate.isBefore(startDay) && before.isAfter(cannotSelectedDate)) {
                            before = cannotSelectedDate;
                        }

                        if (cannotSelectedDate.isAfter(startDay) && cannotSelectedDate.isBefore(after)) {
                            after = cannotSelectedDate;
                        }
                    }

                    // 判斷迄日有無在可點選日期內
                    if (!endDay.isInRange(before, after)) {
                        isJumpDate = true;
                    } else {
                        isJumpDate = false;
                    }
                }

                // 判斷目前已選的日期數
                if (mAdapter.getSelectedDates().size() > 2) {
                    // 新增的日期大於兩個，將已選清除
                    mAdapter.clearSelections();

                    // 並將新增的日期加入集合內
                    mAdapter.setDateSelected(dayView.getDate(), !dayView.isChecked());
                } else if (mAdapter.getSelectedDates().size() == 2 && !resetMode && !isJumpDate) {
                    // Accepted range: every day between the two ends is added to the selection.
                    resetMode = false;
                    // 新增的日期只有兩個
                    List<CalendarDay> dates = mAdapter.getSelectedDates();

                    // 判斷起始日期與最後一天的先後，選取較晚的日期當最後一天
                    if (dates.get(0).isAfter(dates.get(1))) {
                        dispatchOnRangeSelected(dates.get(1), dates.get(0));
                    } else {
                        dispatchOnRangeSelected(dates.get(0), dates.get(1));
                    }
                } else {
                    // In the reset and blocked cases the whole selection is cleared, so only the
                    // tapped day remains selected.
                    if (resetMode) {
                        // 從設定的狀態切換
                        mAdapter.clearSelections();
                        resetMode = false;
                    }
                    if (isJumpDate) {
                        // 選到已關閉的日期
                        mAdapter.clearSelections();
                    }
                    // 新增日期
                    mAdapter.setDateSelected(dayView.getDate(), !dayView.isChecked());
                }

                // Rebinds every month page so each day reflects the new selection.
                mAdapter.notifyDataSetChanged();

                // 將起迄日期更新到畫面
                setDateView(mAdapter.getSelectedStartDate(), mAdapter.getSelectedEndDate());

                // With one day selected, start and end are both that day, because both are read
                // from the only entry; an empty selection reports two empty strings.
                if (onDateClickListener != null) {
                    String startTime = "", endTime = "";
                    if (mAdapter.getSelectedStartDate() != null) {
                        startTime = tool.timeToString(mAdapter.getSelectedStartDate().getCalendar().getTimeInMillis(), "yyyy/MM/dd");
                    }
                    if (mAdapter.getSelectedEndDate() != null) {
                        endTime = tool.timeToString(mAdapter.getSelectedEndDate().getCalendar().getTimeInMillis(), "yyyy/MM/dd");
                    }
                    onDateClickListener.onDateClick(startTime, endTime);
                }
                break;
        }
    }

    private void setDateView(CalendarDay startDay, CalendarDay endDay) {
        // Both are null only when nothing is selected; the header then keeps its previous text.
        if (startDay != null && endDay != null) {
            // The "Week" views are given the year.
            tvStartWeek.setText(String.valueOf(startDay.getYear()));
            tvStartMonth.setText(CalendarUtil.getMonthDisplayName(startDay.getCalendar()));
            tvStartDay.setText(String.valueOf(startDay.getDay()));

            tvEndWeek.setText(String.valueOf(endDay.getYear()));
            tvEndMonth.setText(CalendarUtil.getMonthDisplayName(endDay.getCalendar()));
            tvEndDay.setText(String.valueOf(endDay.getDay()));
        }
    }

    /**
     * Steps a day counter from firstDay to lastDay inclusive and selects each day; a range from
     * the 3rd to the 6th selects the 3rd, 4th, 5th and 6th. Ends already in the list are not added
     * twice. The final sort keeps the list in date order, so its first and last entries stay the
     * range ends.
     */
    protected void dispatchOnRangeSelected(CalendarDay firstDay, CalendarDay lastDay) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar counter = Calendar.getInstance();
        counter.setTime(firstDay.getDate());
        Calendar end = Calendar.getInstance();
        end.setTime(lastDay.getDate());

        while (counter.before(end) || counter.equals(end)) {
            CalendarDay current = CalendarDay.from(counter);
            mAdapter.setDateSelected(current, true);
            days.add(current);
            counter.add(Calendar.DATE, 1);
        }

        Collections.sort(mAdapter.getSelectedDates());
    }

    public CalendarDay getSelectedStartDate() {
        return mAdapter.getSelectedStartDate();
    }

    public CalendarDay getSelectedEndDate() {
        return mAdapter.getSelectedEndDate();
    }

    /**
     * Same-day inputs leave a single selected day, because the second add is ignored, and they arm
     * resetMode.
     */
    public void setDefaultDate(Calendar startDate, Calendar endDate) {
        if (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)
                && startDate.get(Calendar.DAY_OF_YEAR) == endDate.get(Calendar.DAY_OF_YEAR)) {
            resetMode = true;
        }
        mAdapter.clearSelections();
        CalendarDay cdStart = CalendarDay.from(startDate);
        CalendarDay cdEnd = CalendarDay.from(endDate);

        mAdapter.setDateSelected(cdStart, true);
        mAdapter.setDateSelected(cdEnd, true);

        List<CalendarDay> dates = mAdapter.getSelectedDates();
        TLog.d("ooxx", getClass().getSimpleName() + " dates : " + dates);
        if (dates.size() > 1) {
            if (dates.get(0).isAfter(dates.get(1))) {
                dispatchOnRangeSelected(dates.get(1), dates.get(0));
            } else {
                dispatchOnRangeSelected(dates.get(0), dates.get(1));
            }
        }

        mAdapter.notifyDataSetChanged();

        // 將起迄日期更新到畫面
        setDateView(mAdapter.getSelectedStartDate(), mAdapter.getSelectedEndDate());
    }

    /**
     * The view and the adapter hold the same list object; the adapter then rebinds so the blocked
     * days are drawn.
     */
    public void setCannotSelectedDates(ArrayList<CalendarDay> cannotSelectedDates) {
        this.cannotSelectedDates = cannotSelectedDates;
        mAdapter.setCannotSelected(cannotSelectedDates);
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    /**
     * Each string is yyyy/MM/dd, or empty when that end is not selected.
     */
    public interface OnDateClickListener {
        public void onDateClick(String startTime, String endTime);
    }
}
