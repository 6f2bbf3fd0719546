/*
 * Pairs the collected-trips screen with its presenter: the view gets the fetched list through
 * getTripCollectCallBack as an ArrayList, and the presenter declares no methods of its own.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;

import java.util.ArrayList;

public class CollectTripContract {

    interface View extends IView {
        void getTripCollectCallBack(ArrayList<GetTripViewCollect> getTravelBeen);
    }

    interface Presenter extends IPresenter<View> {
    }
}
