/*
 * Loads the recommended-trip list and the details of a chosen trip for TripRecommendFragment. The
 * list call shows a progress dialog, passes each emitted list to resetPlans, and on error hands
 * the failure to ResponseError before closing the dialog. The trip call reports through
 * callApiGetTravelDataBack only when its stream ends: 1000 with the plan id on completion, 1001
 * with "-1" on error.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningTripRecommend;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.SysTripRecommendBean;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;

import java.util.List;

import rx.Subscriber;

public class TripRecommendPresenter extends BasePresenter<TripRecommendContract.View> implements TripRecommendContract.Presenter {

    public void callApiGetSysTripRecommendService() {

        mView.showProgressDialog();

        Subscriber<List<SysTripRecommendBean>> subscriber = new Subscriber<List<SysTripRecommendBean>>() {
            @Override
            public void onCompleted() {

                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {

                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(List<SysTripRecommendBean> getTravelBeen) {
                mView.resetPlans(getTravelBeen);
            }
        };

        // The subscriber receives the list; "1" is passed to the service as given.
        HttpMethods2.getInstance().getSysTripRecommendService(subscriber, "1");
        addSubscribe(subscriber);
    }

    void callApiGetTravelData(String type, String planId) {

        // A raw Subscriber is used because emitted values are ignored; this call shows no progress
        // dialog, and success is judged only by completion.
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {

                mView.callApiGetTravelDataBack(1000, planId);
            }

            @Override
            public void onError(Throwable e) {

                mView.callApiGetTravelDataBack(1001, "-1");
            }

            @Override
            public void onNext(Object o) {

            }
        };

        TravelMyTravelPlanModel.getInstance().callApiGetUsrTravelByID(type, planId, subscriber);
        addSubscribe(subscriber);
    }

}
