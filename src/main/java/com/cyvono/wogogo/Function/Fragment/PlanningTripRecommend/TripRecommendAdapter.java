/*
 * Supplies recommended-trip beans as list rows. For each bean, getView passes its name, day count
 * and image to getPlanView, which builds the row.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripRecommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyvono.wogogo.Function.Fragment.Planning.BasePlanListAdapter;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;

import java.util.List;

/**
 * One row per recommended itinerary: cover photo, name and day count.
 */
public class TripRecommendAdapter extends BasePlanListAdapter<SysTripRecommendBean> {

    public TripRecommendAdapter(Context context) {
        super(context);
    }

    public void setTravelList(List<SysTripRecommendBean> travelList) {
        // Passes the list straight to setList without copying it here.
        setList(travelList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SysTripRecommendBean bean = getItem(position);
        return getPlanView(convertView, parent, bean.getTripName(), bean.getTripDay(), bean.getTripImg());
    }
}
