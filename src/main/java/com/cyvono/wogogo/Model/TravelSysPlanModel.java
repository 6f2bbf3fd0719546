/*
 * Lazily created singleton that loads a system trip by mid through HttpMethods2 and deletes a user
 * trip entry by sn. The load wraps the caller's Subscriber to keep the latest response in
 * mUsrTravelByIDBean and forward events only while the caller is subscribed. Empty trip data
 * passes through as onNext.
 */
package com.cyvono.wogogo.Model;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

import rx.Subscriber;

public class TravelSysPlanModel {
    private String TAG = getClass().getSimpleName();
    private static TravelSysPlanModel ourInstance;
    GetUsrTravelByIDBean mUsrTravelByIDBean;

    private TravelSysPlanModel() {
    }

    public static TravelSysPlanModel getInstance() {
        if (ourInstance == null) {
            synchronized (TravelSysPlanModel.class) {
                if (ourInstance == null) {
                    ourInstance = new TravelSysPlanModel();
                }
            }
        }
        return ourInstance;
    }


    public void callApiGetSysTravelByID(String mid, final Subscriber<GetUsrTravelByIDBean>
            subscriber) {

        Subscriber<GetUsrTravelByIDBean> serviceSubscriber = new Subscriber<GetUsrTravelByIDBean>() {

            @Override
            public void onCompleted() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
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
                // Stored before the subscription check, so the cache updates even after the caller
                // has gone.
                mUsrTravelByIDBean = getUserTravelByID;
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(getUserTravelByID);
                }
            }
        };
        HttpMethods2.getInstance().getSysTripByID(serviceSubscriber, mid);
    }

    /**
     * Deletes through the user trip endpoint with the caller's Subscriber unwrapped; the cached
     * bean is left as it was.
     */
    public void callApiDelUsrTravelByID(String sn, final Subscriber<HttpResult_obj> subscriber) {
        HttpMethods2.getInstance().delUsrTravelDataByIDService(subscriber, sn);
    }

    public GetUsrTravelByIDBean getUsrTravelByIDBean() {
        return mUsrTravelByIDBean;
    }

}
