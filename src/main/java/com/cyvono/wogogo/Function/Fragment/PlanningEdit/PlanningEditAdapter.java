/*
 * Lists a plan's days in the editor, one two-line row per day. The first line is the day number.
 * The second line is the day's stop names in order.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningEdit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.Function.Fragment.Planning.BasePlanListAdapter;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean.TripDataBean;
import com.cyvono.wogogo.R;

import java.util.ArrayList;

/**
 * One row per day of the plan: the day number and the names of its stops.
 */
public class PlanningEditAdapter extends BasePlanListAdapter<TripDataBean> {

    public PlanningEditAdapter(Context context) {
        super(context);
    }

    public void setPlanningList(ArrayList<TripDataBean> planningList) {
        setList(planningList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_2 has two text views, text1 and text2, which are filled below.
        View view = inflate(convertView, parent, android.R.layout.simple_list_item_2);
        ArrayList<String> names = new ArrayList<>();
        // A day with no detail list gets an empty second line instead of failing.
        if (getItem(position).getTripDetail() != null) {
            for (TripDataBean.TripDetailBean stop : getItem(position).getTripDetail()) {
                names.add(stop.getLandName());
            }
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(
                String.format(mContext.getString(R.string.planning_my_travel_day), position + 1));
        ((TextView) view.findViewById(android.R.id.text2)).setText(TextUtils.join(" → ", names));
        // The day number is position + 1, so the first row shows 1. Stops are joined with arrows;
        // for example, stops A, B and C read "A → B → C".
        return view;
    }
}
