/*
 * Fills the collected-trip list with one plain text row per entry, showing its trip name. It
 * reuses the base class's list storage and row recycling.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvono.wogogo.Function.Fragment.Planning.BasePlanListAdapter;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;

import java.util.ArrayList;

/**
 * One row per collected place, showing its name.
 */
public class CollectTripAdapter extends BasePlanListAdapter<GetTripViewCollect> {

    public CollectTripAdapter(Context context) {
        super(context);
    }

    public void setData(ArrayList<GetTripViewCollect> data) {
        setList(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform's simple_list_item_1 row is itself a TextView, so both new and recycled
        // rows can be cast directly.
        TextView view = (TextView) inflate(convertView, parent, android.R.layout.simple_list_item_1);
        view.setText(getItem(position).getTripName());
        return view;
    }
}
