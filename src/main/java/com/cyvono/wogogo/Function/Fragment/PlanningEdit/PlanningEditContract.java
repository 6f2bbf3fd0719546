/*
 * Defines the MVP pairing for the trip edit screen: the presenter is bound to a view whose one
 * callback receives a loaded trip record.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningEdit;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

public class PlanningEditContract {

    interface View extends IView {

        void getUsrTravelByIDCallBack(GetUsrTravelByIDBean bean);
    }

    interface Presenter extends IPresenter<View> {
    }
}
