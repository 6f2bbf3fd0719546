/*
 * Supplies one MonthView page per row; row n shows the root month plus n months. It also keeps the
 * selected-day and blocked-day lists that every bound page draws from. The selection is an ordered
 * list without duplicates. Start and end are its first and last entries, so callers must sort it
 * for those to be the range ends.
 */
package com.cyvono.wogogo.CustomView.CalendarPicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarRecycleAdapter extends RecyclerView.Adapter<CalendarRecycleAdapter.ViewHolder> {

    private Calendar mRootCalendar;
    private int mMonthCount;
    private ArrayList<CalendarDay> selectedDates = new ArrayList<>();
    private ArrayList<CalendarDay> cannotSelectedDates = new ArrayList<>();
    private Context mContext;
    private CalendarPickerView mCalendarPickerView;


    public CalendarRecycleAdapter(Context context, CalendarPickerView calendarPickerView) {
        // The root defaults to the current moment, so row 0 is the current month.
        mRootCalendar = Calendar.getInstance();
        mContext = context;
        mCalendarPickerView = calendarPickerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(new MonthView(mContext, mCalendarPickerView));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Works on a clone so adding months leaves the root unchanged; with a November root,
        // position 3 binds February of the next year.
        Calendar calendar = (Calendar) mRootCalendar.clone();
        calendar.add(Calendar.MONTH, position);
        holder.monthView.setCalendar(calendar, cannotSelectedDates);
        holder.monthView.setSelectedDates(selectedDates);
    }

    @Override
    public int getItemCount() {
        return mMonthCount;
    }

    public void setRootCalendar(Calendar calendar) {
        // Cloned so the caller's later changes don't move the pages; the new root shows on the
        // next bind.
        mRootCalendar = (Calendar) calendar.clone();
    }

    public void setMonthViews(int monthCount) {
        mMonthCount = monthCount;
        notifyDataSetChanged();
    }

    public List<CalendarDay> getSelectedDates() {
        // Returns the live list; callers change and sort it in place.
        return selectedDates;
    }

    public List<CalendarDay> getCannotSelectedDates() {
        return cannotSelectedDates;
    }

    public void clearSelections() {
        selectedDates.clear();
    }

    public void clearCannotSelectedDates() {
        cannotSelectedDates.clear();
    }

    /**
     * Uses CalendarDay equality, so a day is stored at most once; removing a day that isn't there
     * does nothing.
     */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
            }
        } else {
            if (selectedDates.contains(day)) {
                selectedDates.remove(day);
            }
        }
    }

    public void setCannotSelected(ArrayList<CalendarDay> cannotSelectedDates) {
        this.cannotSelectedDates = cannotSelectedDates;
        notifyDataSetChanged();
    }

    public CalendarDay getSelectedStartDate() {
        // Builds a new CalendarDay from the stored calendar; returns null when nothing is
        // selected.
        return selectedDates.size() > 0 ? CalendarDay.from(selectedDates.get(0).getCalendar()) : null;
    }

    public CalendarDay getSelectedEndDate() {
        return selectedDates.size() > 0 ? CalendarDay.from(selectedDates.get(selectedDates.size() - 1).getCalendar()) : null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final MonthView monthView;

        public ViewHolder(View itemView) {
            super(itemView);
            monthView = (MonthView) itemView;
            // Each month row is full width with a fixed height of 900 pixels.
            monthView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, 900));
        }
    }
}
