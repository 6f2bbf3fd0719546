/*
 * Plan picker list whose rows are drawn exactly as PlanningAdapter draws them; setTravelList only
 * forwards the plans to PlanningAdapter's setList.
 */
package com.cyvono.wogogo.Function.Fragment.ChoosePlan;

import android.content.Context;

import com.cyvono.wogogo.Function.Fragment.Planning.PlanningAdapter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

public class ChoosePlanAdapter extends PlanningAdapter {

    public ChoosePlanAdapter(Context context) {
        super(context);
    }

    public void setTravelList(List<UsrTravelPlanBean> travelList) {
        setList(travelList);
    }
}
