/*
 * Declares both sides of the saved-plans screen. The presenter runs three network requests, and
 * the view receives each result through the matching callback.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionPlan;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

public class CollectionPlanContract {
    interface Presenter extends IPresenter<View> {
        void callApiGetPlans();
        void callApiUpdTravelFavor(String mid, String type);
        /**
         * Arguments come type first, then plan id, but the answer in callApiGetTravelDataBack
         * returns them as id, then type.
         */
        void callApiGetSysPlanData(String type, String planId);
    }

    interface View extends IView {
        void getPlanCallBack(List<UsrTravelPlanBean> getTravelBeen);
        void updTravelFavorBack(int result);
        void callApiGetTravelDataBack(int result, String planId, String type);
    }
}
