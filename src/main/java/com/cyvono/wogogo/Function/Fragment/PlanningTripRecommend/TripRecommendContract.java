/*
 * Declares the MVP contract for the recommended-trip screen: the view receives the recommended
 * list and the outcome of loading a chosen trip.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripRecommend;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;

import java.util.List;

public class TripRecommendContract {


    interface Presenter extends IPresenter<View> {



    }

    interface View extends IView {


        void resetPlans(List<SysTripRecommendBean> travelList);

        /**
         * isSuccess is 1000 with the plan id on completion and 1001 with "-1" on error, as
         * TripRecommendPresenter sends.
         */
        void callApiGetTravelDataBack(int isSuccess, String mid);
    }
}
