/*
 * Declares the two sides of the place detail screen: the presenter delivers place details, the
 * current favorite status and a successful favorite update to the fragment through View's three
 * callbacks.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripDetail;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.ChkTripViewFavorBean;
import com.cyvono.wogogo.GsonBean.GooglePlaceDetailBean;

public class TripDetailContract {

    interface View extends IView {
        void googlePlaceDetailCallBack(GooglePlaceDetailBean googlePlaceDetailBean);

        void addTripViewCollectCallBack();

        void chkTripViewFavorCallBack(ChkTripViewFavorBean chkTripViewFavorBean);
    }

    interface Presenter extends IPresenter<TripDetailContract.View> {
    }
}
