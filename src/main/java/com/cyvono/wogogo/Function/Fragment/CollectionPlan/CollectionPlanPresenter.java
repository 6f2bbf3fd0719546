/*
 * Runs the saved-plans screen's network calls with RxJava subscribers and reports the results to
 * the view held in mView. Plan lists and favourite updates go through HttpMethods2, and
 * single-plan fetches go through TravelMyTravelPlanModel. Each subscriber is registered with
 * addSubscribe after its request has started. A favourite update chains into a fresh plan fetch on
 * completion, so the list shows the change.
 */
package com.cyvono.wogogo.Function.Fragment.CollectionPlan;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;

import java.util.List;

import rx.Subscriber;

public class CollectionPlanPresenter extends BasePresenter<CollectionPlanContract.View> implements CollectionPlanContract.Presenter {

    @Override
    public void callApiGetPlans() {
        mView.showProgressDialog();
        Subscriber<List<UsrTravelPlanBean>> subscriber = new Subscriber< List<UsrTravelPlanBean>>() {

            @Override
            public void onCompleted() {
                // The dialog shown above is closed on completion here and again in onError, so
                // both terminal paths dismiss it.
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The error is reported to the view before the dialog closes.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext( List<UsrTravelPlanBean> getTravelBeen) {
                mView.getPlanCallBack(getTravelBeen);
            }
        };
        HttpMethods2.getInstance().getCollectionPlan(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void callApiUpdTravelFavor(String mid, String type) {
        // Every favourite update sends this same status value, together with the given type and
        // id.
        String status = "2";
        mView.showProgressDialog();
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {

            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                // The list is reloaded only after a successful completion; an error leaves the
                // current rows in place.
                callApiGetPlans();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj code) {
                mView.updTravelFavorBack(code.getRtnCode());
            }
        };
        HttpMethods2.getInstance().updTravelFavorService(subscriber, type, mid, status);
        addSubscribe(subscriber);
    }

    @Override
    public void callApiGetSysPlanData(String type, String planId) {
        // No progress dialog is shown here, and emitted items are ignored, so the outcome depends
        // only on which terminal event arrives.
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {
                mView.callApiGetTravelDataBack(1000, planId, type);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets "-1" and an empty type instead of the requested plan's
                // values.
                mView.callApiGetTravelDataBack(1001, "-1", "");
            }

            @Override
            public void onNext(Object o) {

            }
        };

        TravelMyTravelPlanModel.getInstance().callApiGetSysTravelByID(planId, subscriber);
        addSubscribe(subscriber);
    }
}
