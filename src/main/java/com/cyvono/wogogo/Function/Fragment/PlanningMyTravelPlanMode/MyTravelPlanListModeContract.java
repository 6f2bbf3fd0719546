/*
 * Declares the MVP contract for the travel plan list screen, whose view only receives the return
 * code of a favorite update.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;

public class MyTravelPlanListModeContract {
    interface Presenter extends IPresenter<View> {

    }

    interface View extends IView {
        void updTravelFavorBack(int rtnCode);
    }

}
