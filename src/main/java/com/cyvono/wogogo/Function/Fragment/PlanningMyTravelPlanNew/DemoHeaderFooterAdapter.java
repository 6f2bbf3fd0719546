/*
 * Adds a single tappable footer row beneath the rows of another RecyclerView adapter, with no
 * header rows. The wrapped adapter is set once in the constructor. The footer is a plain text row,
 * and its clicks go to the listener given there together with the footer's local position.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.R;
import com.h6ah4i.android.widget.advrecyclerview.headerfooter.AbstractHeaderFooterWrapperAdapter;

/**
 * Wraps the itinerary with one footer row that adds a place to the last day.
 */
public class DemoHeaderFooterAdapter extends AbstractHeaderFooterWrapperAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    private OnListItemClickMessageListener mOnItemClickListener;

    public DemoHeaderFooterAdapter(RecyclerView.Adapter adapter, OnListItemClickMessageListener clickListener) {
        setAdapter(adapter);
        mOnItemClickListener = clickListener;
    }

    @Override
    public int getHeaderItemCount() {
        return 0;
    }

    @Override
    public int getFooterItemCount() {
        return 1;
    }

    @Override
    public long getFooterItemId(int localPosition) {
        // With exactly one footer, localPosition is always 0, so the footer's id is 0.
        return localPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because simple_list_item_1 has a TextView as its root. An anonymous
        // subclass is created because RecyclerView.ViewHolder is abstract.
        TextView footer = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        footer.setText(R.string.planning_my_travel_add_location);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int localPosition) {
    }

    @Override
    public void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int localPosition) {
        // The click listener is set again on every bind and passes localPosition, which is 0 for
        // the only footer.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClicked(v, localPosition));
    }
}
