/*
 * Fetches the user's collected trips for CollectTripFragment. It shows the progress dialog, sends
 * a Subscriber to HttpMethods2.getTripViewCollectService and registers it with addSubscribe.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCollectTrip;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.GetTripViewCollect;

import java.util.ArrayList;

import rx.Subscriber;

public class CollectTripPresenter extends BasePresenter<CollectTripContract.View>
        implements CollectTripContract.Presenter {

    public void callApiGetTripCollect() {
        mView.showProgressDialog();
        Subscriber<ArrayList<GetTripViewCollect>> subscriber = new Subscriber<ArrayList<GetTripViewCollect>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to ResponseError.handle, then the dialog closes here, since Rx never
                // calls onCompleted after onError.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(ArrayList<GetTripViewCollect> getTravelBeen) {
                // Each emitted list is forwarded whole to the view's getTripCollectCallBack.
                mView.getTripCollectCallBack(getTravelBeen);
            }
        };
        HttpMethods2.getInstance().
                getTripViewCollectService(subscriber);

        this.addSubscribe(subscriber);
    }
}
