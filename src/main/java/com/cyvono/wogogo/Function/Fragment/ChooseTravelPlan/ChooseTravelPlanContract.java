/*
 * Pairs the view that shows the user's travel plans with the presenter that loads them, both built
 * on the shared MVP base interfaces.
 */
package com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

public class ChooseTravelPlanContract {

    interface View extends IView {
        void resetPlans(List<UsrTravelPlanBean> travelList);
    }

    interface Presenter extends IPresenter<View> {
        void callApiUpdateTravelPlans();
    }

}
