package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode;

import com.cyvono.wogogo.BaseStructure.MVP_Framework.IPresenter;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.IView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class MyTravelPlanMapModeContract {

    interface View extends IView {
        /**
         * Marks the stops of a day; detailNo is the sequence number of the first one.
         */
        void showMarkerByDay(int day, ArrayList<LatLng> latLngs, int detailNo);

        /**
         * Draws a day's route, one point list per road section in order.
         */
        void showRouteByDay(int day, ArrayList<ArrayList<LatLng>> routeList);
    }

    interface Presenter extends IPresenter<View> {
    }
}
