/*
 * Shows a list of booked time slots, one row per TravelDate, each with its day, month, year, start
 * time, end time and length in hours. setData replaces the whole list and refreshes it.
 * onBindViewHolder fills a row from the TravelDate at that position and sets the left connecting
 * lines so they join neighbouring rows but stop at the ends. TravelDate holds the two calendars
 * and works out the hour count once, when it is built.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvono.wogogo.BaseStructure.Utils.tool;
import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarUtil;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.WogogoTextType.WogogoTextView;

import java.util.ArrayList;
import java.util.Calendar;

public class TravelDateAdapter extends RecyclerView.Adapter<TravelDateAdapter.ViewHolder> {

    /**
     * The adapter owns this list: setData copies the caller's items into it, so later changes to
     * the caller's list show only after the next setData call.
     */
    private ArrayList<TravelDate> dataList = new ArrayList<>();

    Context mContext;

    public void setData(Context context, ArrayList<TravelDate> travelDates) {
        mContext = context;
        // Clearing before copying makes each call a replacement, not an append. A null travelDates
        // throws in the loop after the old rows are already gone.
        dataList.clear();
        for (TravelDate travelDate : travelDates) {
            dataList.add(travelDate);
        }

        // A full refresh is needed because the first/last line rules depend on the list size, not
        // only on each row's data.
        notifyDataSetChanged();
    }

    static class TravelDate {
        private Calendar startDate;
        private Calendar endDate;
        private String hour;

        public TravelDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            // The difference in milliseconds is divided by 3,600,000 with integer division, so
            // partial hours are dropped: 09:00 to 11:30 is 9,000,000 ms, stored as "2".
            int hourTemp = (int) ((endDate.getTimeInMillis() - startDate.getTimeInMillis()) / (1000 * 60 * 60));
            this.hour = String.valueOf(hourTemp);
        }

        /**
         * Month, year and day all come from the start calendar; the end calendar feeds only the
         * end time and the hour count.
         */
        public String getStartDateDisplayMonth() {
            return CalendarUtil.getMonthDisplayName(startDate);
        }

        public String getStartDateYear() {
            return String.valueOf(startDate.get(Calendar.YEAR));
        }

        public String getStartDateDay() {
            return String.valueOf(startDate.get(Calendar.DAY_OF_MONTH));
        }

        public String getStartTime() {
            return tool.timeToString(startDate.getTimeInMillis(), "HH:mm");
        }

        public String getEndTime() {
            return tool.timeToString(endDate.getTimeInMillis(), "HH:mm");
        }

        public String getDiffHour() {
            return this.hour;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_up)
        ImageView lineUp;
        @BindView(R.id.line_down)
        ImageView lineDown;
        @BindView(R.id.tv_day)
        WogogoTextView tvDay;
        @BindView(R.id.tv_month)
        WogogoTextView tvMonth;
        @BindView(R.id.tv_year)
        WogogoTextView tvYear;
        @BindView(R.id.tv_start_time)
        WogogoTextView tvStartTime;
        @BindView(R.id.tv_end_time)
        WogogoTextView tvEndTime;
        @BindView(R.id.tv_hours)
        WogogoTextView tvHours;
        @BindView(R.id.tv_hour_text)
        WogogoTextView tvHourText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent still supplies the layout params.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_travel_date, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setLeftLineDraw(holder, position);
        setDate(holder, position);
    }

    private void setDate(ViewHolder holder, int position) {
        holder.tvYear.setText(dataList.get(position).getStartDateYear());
        holder.tvMonth.setText(dataList.get(position).getStartDateDisplayMonth());
        holder.tvDay.setText(dataList.get(position).getStartDateDay());
        holder.tvStartTime.setText(dataList.get(position).getStartTime());
        holder.tvEndTime.setText(dataList.get(position).getEndTime());
        holder.tvHours.setText(dataList.get(position).getDiffHour());
    }

    /**
     * On the left timeline, the first row hides its upper line, the last row hides its lower line,
     * and middle rows show both. With 3 rows, row 0 shows only the lower line, row 1 shows both
     * and row 2 shows only the upper line.
     */
    private void setLeftLineDraw(ViewHolder holder, int position) {
        if (position == 0) {
            holder.lineDown.setVisibility(View.VISIBLE);
            holder.lineUp.setVisibility(View.INVISIBLE);
            // A single row is both first and last, so its lower line is hidden as well and neither
            // line shows.
            if (dataList.size() == 1) {
                holder.lineDown.setVisibility(View.INVISIBLE);
            } else {
                holder.lineDown.setVisibility(View.VISIBLE);
            }
        } else if (position == dataList.size() - 1) {
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.lineDown.setVisibility(View.INVISIBLE);
        } else {
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.lineDown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
