/*
 * Declares the two halves of the plan-choosing screen: the view receives the plan list, and the
 * presenter loads it.
 */
package com.cyvono.wogogo.Function.Fragment.ChoosePlan;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

public class ChoosePlanContract {

    interface View extends IView {
        void resetPlans(List<UsrTravelPlanBean> travelList);
        void shoeMyInfoPage();
    }

    interface Presenter extends IPresenter<View> {
        void callApiUpdateTravelPlans();
    }
}
