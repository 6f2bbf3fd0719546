/*
 * Shows the user's travel plans as plan rows. setPlanningList replaces the data, and getView
 * passes each plan's trip name, day count and image path to the shared getPlanView layout.
 */
package com.cyvono.wogogo.Function.Fragment.Planning;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.ArrayList;

/**
 * One row per travel plan: cover photo, name and day count.
 */
public class PlanningAdapter extends BasePlanListAdapter<UsrTravelPlanBean> {

    public PlanningAdapter(Context context) {
        super(context);
    }

    public void setPlanningList(ArrayList<UsrTravelPlanBean> planningList) {
        setList(planningList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsrTravelPlanBean bean = getItem(position);
        // The day count is a string and goes into the days text unchanged.
        return getPlanView(convertView, parent, bean.getTripName(), bean.getTripDay(), bean.getTripImg());
    }
}
