/*
 * Runs the two network calls behind the plan list: loading the user's plans and deleting one by
 * mid. Each call shows the view's progress dialog, sends an Rx Subscriber to HttpMethods2 and
 * registers it with addSubscribe. The subscriber closes the dialog on completion, or after
 * ResponseError.handle on error. A successful delete triggers a fresh load, so the list is
 * refreshed from the server rather than edited locally.
 */
package com.cyvono.wogogo.Function.Fragment.Planning;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

import rx.Subscriber;

public class PlanningPresenter extends BasePresenter<PlanningContract.View> implements PlanningContract.Presenter {

    void callApiUpdateTravelPlans() {
        mView.showProgressDialog();
        Subscriber<List<UsrTravelPlanBean>> subscriber = new Subscriber<List<UsrTravelPlanBean>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The error goes to ResponseError.handle before the dialog is closed. Rx never
                // calls onCompleted after onError, so this is the only close on failure.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(List<UsrTravelPlanBean> getTravelBeen) {
                mView.getPlanCallBack(getTravelBeen);
            }
        };
        HttpMethods2.getInstance().
                getUsrTravelPlanService(subscriber);
        this.addSubscribe(subscriber);
    }

    void callApiDelUsrTravelByIDService(String mid) {
        mView.showProgressDialog();
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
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
            public void onNext(HttpResult_obj httpResult_obj_php) {
                // Only rtnCode 1 reloads the list. For example, rtnCode 0 leaves the shown plans
                // unchanged, and the dialog just closes in onCompleted.
                if (httpResult_obj_php.getRtnCode() == 1) {
                    callApiUpdateTravelPlans();
                }
            }
        };
        HttpMethods2.getInstance().
                delUsrTravelByIDService(subscriber, mid);
        this.addSubscribe(subscriber);
    }
}
