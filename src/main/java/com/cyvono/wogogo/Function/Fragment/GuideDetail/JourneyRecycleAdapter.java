/*
 * Shows journey rows from any list of IJourney items. setJourneyList copies the items into the
 * adapter's own list and redraws. onBindViewHolder formats each item's calendar time into a date
 * and a start time, and puts its duration into the hours string. Each of the three text views is
 * wired to its own JourneyListener method with the row's current position.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.Utils.date;
import com.cyvono.wogogo.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One row per day of the booking: the date, the start time and the duration, each reporting a tap
 * with the row position to JourneyListener.
 */
public class JourneyRecycleAdapter extends RecyclerView.Adapter<JourneyRecycleAdapter.RecyclerViewHolder> {

    /**
     * Owned by the adapter: setJourneyList copies into it, so later changes to the caller's list
     * don't show until setJourneyList is called again.
     */
    private ArrayList<IJourney> journeyList = new ArrayList<>();

    private Context mContext;

    private JourneyListener mJourneyListener;

    public JourneyRecycleAdapter(Context context, JourneyListener journeyListener) {
        mContext = context;
        mJourneyListener = journeyListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_journey, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Both texts come from the same millisecond value, formatted once with the date pattern
        // and once with the 24-hour HH:mm pattern.
        long time = journeyList.get(position).getCalendar().getTimeInMillis();
        holder.tvDate.setText(date.timeToString(time, "yyyy/MM/dd"));
        holder.tvStartTime.setText(date.timeToString(time, "HH:mm"));
        // getDuration returns a String, so guide_info_format_hours needs a placeholder that takes
        // a string.
        holder.tvDuration.setText(String.format(mContext.getString(R.string.guide_info_format_hours), journeyList.get(position).getDuration()));

        // Positions are read when tapped, so they follow item moves. A tap before the layout
        // updates can report RecyclerView.NO_POSITION.
        holder.tvDate.setOnClickListener(v -> mJourneyListener.DateOnClick(holder.getAdapterPosition()));
        holder.tvStartTime.setOnClickListener(v -> mJourneyListener.TimeOnClick(holder.getAdapterPosition()));
        holder.tvDuration.setOnClickListener(v -> mJourneyListener.DurationOnClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return journeyList.size();
    }

    /**
     * Because of the wildcard, a list of an IJourney subtype cannot be assigned to this field, so
     * its items are copied instead.
     */
    public void setJourneyList(ArrayList<? extends IJourney> journeyArrayList) {
        journeyList.clear();
        journeyList.addAll(journeyArrayList);
        notifyDataSetChanged();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvStartTime;
        TextView tvDuration;

        RecyclerViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    interface JourneyListener {
        void DateOnClick(int position);
        void TimeOnClick(int position);
        void DurationOnClick(int position);
    }

    public interface IJourney {
        Calendar getCalendar();
        String getDuration();
    }
}
