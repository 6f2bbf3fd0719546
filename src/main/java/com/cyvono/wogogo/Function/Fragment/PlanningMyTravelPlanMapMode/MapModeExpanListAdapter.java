/*
 * Feeds the map screen's drawer an expandable list. Each day of the plan is a group headed by its
 * number, and each stop of the day is a numbered child row. setData replaces the days and redraws.
 * A tap on a child row posts a RxBusEvent.MapListOrderClick with the day and stop indexes and the
 * stop's coordinates.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean.TripDataBean;
import com.cyvono.wogogo.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * The drawer list of days and their numbered stops. Tapping a stop posts MapListOrderClick with
 * the stop's position.
 */
public class MapModeExpanListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Days in display order; starts empty so the list shows nothing before setData.
     */
    private ArrayList<TripDataBean> mData = new ArrayList<>();

    public MapModeExpanListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setData(ArrayList<TripDataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every day must carry a non-null detail list, since its size is the group's child count.
        return mData.get(groupPosition).getTripDetail().size();
    }

    @Override
    public TripDataBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public TripDataBean.TripDetailBean getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getTripDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_expandable_list_item_1 is a single TextView; the header shows groupPosition +
            // 1, so the first day reads 1.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(String.format(mContext.getString(R.string.planning_my_travel_day), groupPosition + 1));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Stops are numbered from 1 within each day; the third stop of a day reads "3. " followed
        // by its land name.
        TripDataBean.TripDetailBean stop = getChild(groupPosition, childPosition);
        ((TextView) convertView).setText((childPosition + 1) + ". " + stop.getLandName());
        // The listener is set on every bind, so a recycled row posts the stop it now shows. Land X
        // becomes latitude and land Y becomes longitude, parsed on tap; a non-numeric value throws
        // NumberFormatException.
        convertView.setOnClickListener(v -> RxBus.getInstance().post(new RxBusEvent.MapListOrderClick(groupPosition, childPosition,
                new LatLng(Double.valueOf(stop.getLandX()), Double.valueOf(stop.getLandY())))));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // true lets the child rows receive taps.
        return true;
    }
}
