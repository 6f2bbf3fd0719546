/*
 * Defines the create-plan screen's contract: the view receives the added plan through
 * addUsrTravelPlanCallBack, and the presenter adds nothing beyond IPresenter.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCreate;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.AddUsrTravelPlanBean;

public class PlanningCreateContract {

    interface View extends IView {
        void addUsrTravelPlanCallBack(AddUsrTravelPlanBean getTravelBeen);
    }

    interface Presenter extends IPresenter<View> {
    }
}
