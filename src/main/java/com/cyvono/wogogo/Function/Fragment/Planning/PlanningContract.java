/*
 * Pairs the travel-plan list screen with its presenter: the view receives the fetched plans
 * through getPlanCallBack, and the presenter adds nothing beyond IPresenter.
 */
package com.cyvono.wogogo.Function.Fragment.Planning;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

public class PlanningContract {

    interface View extends IView {
        void getPlanCallBack(List<UsrTravelPlanBean> getTravelBeen);
    }

    interface Presenter extends IPresenter<View> {
    }
}
