package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode;

import android.util.SparseArray;

import com.cyvono.wogogo.ApiService.Kit.HttpMethods;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean.GoogleApiTrafficTimeBean.RoutesBean.LegsBean;
import com.cyvono.wogogo.GsonBean.GoogleDirectionBean;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * Fetches the route of each road section of a day. Once all sections of a day are in, the day's
 * route and its stops, where the routes start and end, are shown.
 */
public class MyTravelPlanMapModePresenter extends BasePresenter<MyTravelPlanMapModeContract.View>
        implements MyTravelPlanMapModeContract.Presenter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Per day, the start and end point of each road section, by section number - 1.
     */
    private SparseArray<ArrayList<LatLng>[]> mDayRoutes = new SparseArray<>();

    /**
     * latLngs holds "lat,lng" of the section's origin and destination; day and roadSectionNo are
     * 1-based.
     */
    public void callGoogleApiGetDirection(String[] latLngs, String traffic, int day, int roadSectionNo, int roadSectionTotal) {
        Subscriber<GoogleDirectionBean> subscriber = new Subscriber<GoogleDirectionBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                TLog.e(TAG, "direction error : " + e.getMessage());
                // Without a route, the section goes straight from stop to stop.
                addSection(day, roadSectionNo, roadSectionTotal, straightLine(latLngs));
            }

            @Override
            public void onNext(GoogleDirectionBean directionBean) {
                ArrayList<LatLng> route;
                if (directionBean.getRoutes() != null && directionBean.getRoutes().size() > 0) {
                    LegsBean leg = directionBean.getRoutes().get(0).getLegs().get(0);
                    route = new ArrayList<>();
                    route.add(new LatLng(leg.getStart_location().getLat(), leg.getStart_location().getLng()));
                    route.add(new LatLng(leg.getEnd_location().getLat(), leg.getEnd_location().getLng()));
                } else {
                    // With no route for the mode, the section goes straight from stop to stop.
                    route = straightLine(latLngs);
                }
                addSection(day, roadSectionNo, roadSectionTotal, route);
            }
        };
        HttpMethods.getInstance().getDirection(subscriber, "YOUR_GOOGLE_MAPS_API_KEY", latLngs[0], latLngs[1],
                "1".equals(traffic) ? "walking" : "3".equals(traffic) ? "transit" : "driving");
        addSubscribe(subscriber);
    }

    /** The section's own "lat,lng" points, joined by straight lines. */
    private static ArrayList<LatLng> straightLine(String[] latLngs) {
        ArrayList<LatLng> route = new ArrayList<>();
        for (String latLng : latLngs) {
            String[] parts = latLng.split(",");
            route.add(new LatLng(Double.valueOf(parts[0]), Double.valueOf(parts[1])));
        }
        return route;
    }

    private void addSection(int day, int roadSectionNo, int roadSectionTotal, ArrayList<LatLng> route) {
        ArrayList<LatLng>[] routes = mDayRoutes.get(day);
        if (routes == null) {
            routes = new ArrayList[roadSectionTotal];
            mDayRoutes.put(day, routes);
        }
        routes[roadSectionNo - 1] = route;
        ArrayList<ArrayList<LatLng>> routeList = new ArrayList<>();
        ArrayList<LatLng> stops = new ArrayList<>();
        for (ArrayList<LatLng> section : routes) {
            if (section == null) {
                return;
            }
            routeList.add(section);
            stops.add(section.get(0));
        }
        stops.add(routes[roadSectionTotal - 1].get(1));
        mDayRoutes.remove(day);
        mView.showRouteByDay(day, routeList);
        mView.showMarkerByDay(day, stops, 1);
    }
}
