/*
 * Lazily created singleton that fetches a user's trip or a system trip through HttpMethods2 and
 * relays the result to a caller's Subscriber. Each call wraps the caller in a service subscriber
 * that caches the latest response in mUsrTravelByIDBean. The wrapper turns a response with no trip
 * data into an error and forwards events only while the caller is still subscribed. Both calls
 * write the same cache, so getUsrTravelByIDBean returns whichever response arrived last.
 */
package com.cyvono.wogogo.Model;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

import rx.Subscriber;

public class TravelMyTravelPlanModel {
    private String TAG = getClass().getSimpleName();
    private static TravelMyTravelPlanModel ourInstance;
    GetUsrTravelByIDBean mUsrTravelByIDBean;

    private TravelMyTravelPlanModel() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static TravelMyTravelPlanModel getInstance() {
        if (ourInstance == null) {
            synchronized (TravelMyTravelPlanModel.class) {
                if (ourInstance == null) {
                    ourInstance = new TravelMyTravelPlanModel();
                }
            }
        }
        return ourInstance;
    }


    public void callApiGetUsrTravelByID(String type, String mid, final Subscriber<GetUsrTravelByIDBean> subscriber) {

        Subscriber<GetUsrTravelByIDBean> serviceSubscriber = new Subscriber<GetUsrTravelByIDBean>() {

            @Override
            public void onCompleted() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
                // Unsubscribe after forwarding so the upstream request is released even when the
                // caller had already unsubscribed.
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
                // Cached before the empty check, so an empty response still replaces the earlier
                // bean returned by getUsrTravelByIDBean.
                mUsrTravelByIDBean = getUserTravelByID;
                if (!subscriber.isUnsubscribed()) {

                    // A null or empty tripData list is reported as a Throwable "no data" instead
                    // of onNext, and the wrapper unsubscribes so it delivers nothing more.
                    if (mUsrTravelByIDBean.getTripData() == null || mUsrTravelByIDBean.getTripData().size() <= 0) {
                        subscriber.onError(new Throwable("no data"));
                        unsubscribe();
                        return;
                    }
                    subscriber.onNext(getUserTravelByID);
                }
            }
        };
        HttpMethods2.getInstance().viewUsrTravelByIDService(serviceSubscriber, type, mid);
    }

    /**
     * Same wrapping as callApiGetUsrTravelByID, including the "no data" error, but calls the
     * system trip endpoint with only mid.
     */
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
                mUsrTravelByIDBean = getUserTravelByID;
                if (!subscriber.isUnsubscribed()) {

                    if (mUsrTravelByIDBean.getTripData() == null || mUsrTravelByIDBean
                            .getTripData().size() <= 0) {
                        subscriber.onError(new Throwable("no data"));
                        unsubscribe();
                        return;
                    }
                    subscriber.onNext(getUserTravelByID);
                }
            }
        };
        HttpMethods2.getInstance().getSysTripByID(serviceSubscriber, mid);
    }

    public GetUsrTravelByIDBean getUsrTravelByIDBean() {
        return mUsrTravelByIDBean;
    }

}
