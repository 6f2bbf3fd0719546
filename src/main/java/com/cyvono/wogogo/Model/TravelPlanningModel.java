/*
 * Lazily created singleton for editing a user's trip plan through HttpMethods2: load it, save
 * edited stops, or delete one. Loading wraps the caller's Subscriber to cache the response in
 * mUsrTravelByIDBean and forward events while the caller is still subscribed. Unlike
 * TravelMyTravelPlanModel, an empty trip list passes through here as a normal onNext. Saving
 * flattens a list of TravelDetailModel into form fields, and deleting passes the caller's
 * Subscriber straight to the service.
 */
package com.cyvono.wogogo.Model;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class TravelPlanningModel {
    private String TAG = getClass().getSimpleName();
    private static TravelPlanningModel ourInstance;
    GetUsrTravelByIDBean mUsrTravelByIDBean;

    private TravelPlanningModel() {
    }

    public static TravelPlanningModel getInstance() {
        if (ourInstance == null) {
            synchronized (TravelPlanningModel.class) {
                if (ourInstance == null) {
                    ourInstance = new TravelPlanningModel();
                }
            }
        }
        return ourInstance;
    }



    /**
     * Flattens each stop into bracket-indexed keys, so index 0 gives tripDetail[0][sn],
     * tripDetail[0][day] and so on, eleven keys per stop; a list of 3 stops yields 33 entries.
     * tripFinishTime is not sent, and an empty list sends no tripDetail fields at all.
     */
    public void callApisetUpdUsrTravelByID(String mid, ArrayList<TravelDetailModel>
            travelDetailModels, final Subscriber<HttpResult_obj> subscriber) {
        TLog.e(TAG, "JJJ ____travelDetailModels size____ = " + travelDetailModels.size());
        // A HashMap keeps no key order; the index inside each key, not the map order, ties fields
        // to their stop.
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < travelDetailModels.size(); i++) {
            fields.put("tripDetail[" + i + "][sn]", travelDetailModels.get(i).getSn());
            fields.put("tripDetail[" + i + "][day]", travelDetailModels.get(i).getDay());
            fields.put("tripDetail[" + i + "][googleID]", travelDetailModels.get(i).getGoogleID
                    ());
            fields.put("tripDetail[" + i + "][tripStartTime]", travelDetailModels.get(i)
                    .getTripStartTime());
            fields.put("tripDetail[" + i + "][tripDayHr]", travelDetailModels.get(i).getTripDayHr
                    ());
            fields.put("tripDetail[" + i + "][traffic]", travelDetailModels.get(i).getTraffic());
            fields.put("tripDetail[" + i + "][trafficTime]", travelDetailModels.get(i)
                    .getTrafficTime());
            fields.put("tripDetail[" + i + "][landName]", travelDetailModels.get(i).getLandName()
            );
            fields.put("tripDetail[" + i + "][landX]", travelDetailModels.get(i).getLandX());
            fields.put("tripDetail[" + i + "][landY]", travelDetailModels.get(i).getLandY());
            fields.put("tripDetail[" + i + "][landAddr]", travelDetailModels.get(i).getLandAddr());

            TLog.e(TAG, "JJJ ____ sss start time____ = " + travelDetailModels.get(i)
                    .getTripStartTime());
        }

        // The caller's Subscriber is passed unwrapped, so this result is not cached in
        // mUsrTravelByIDBean.
        HttpMethods2.getInstance().setUpdUsrTravelByIDService(subscriber, mid, fields);
    }


    public void callApiGetUsrTravelByID(String mid, final Subscriber<GetUsrTravelByIDBean>
            subscriber) {

        Subscriber<GetUsrTravelByIDBean> serviceSubscriber = new Subscriber<GetUsrTravelByIDBean>() {

            @Override
            public void onCompleted() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
                // Unsubscribing after forwarding releases the upstream request once the stream has
                // ended.
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
                unsubscribe();
            }

            @Override
            public void onNext(GetUsrTravelByIDBean getUserTravelByID) {
                // Cached even if the caller has unsubscribed, so getUsrTravelByIDBean still sees
                // the latest plan.
                mUsrTravelByIDBean = getUserTravelByID;
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(getUserTravelByID);
                }
            }
        };
        HttpMethods2.getInstance().getUsrTravelByIDService(serviceSubscriber, mid);
    }

    public void callApiDelUsrTravelByID(String sn, final Subscriber<HttpResult_obj> subscriber) {
        HttpMethods2.getInstance().delUsrTravelDataByIDService(subscriber, sn);
    }

    public GetUsrTravelByIDBean getUsrTravelByIDBean() {
        return mUsrTravelByIDBean;
    }

}
