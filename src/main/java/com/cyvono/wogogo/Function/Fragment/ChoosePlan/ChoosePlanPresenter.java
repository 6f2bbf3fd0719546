/*
 * Loads the user's travel plans for ChoosePlanFragment. A progress dialog is shown first. The
 * Subscriber passes each result list to resetPlans, and it closes the dialog on either completion
 * or error; under RxJava's contract only one of those two runs.
 */
package com.cyvono.wogogo.Function.Fragment.ChoosePlan;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

import rx.Subscriber;

public class ChoosePlanPresenter extends BasePresenter<ChoosePlanContract.View> implements ChoosePlanContract.Presenter {
    @Override
    public void callApiUpdateTravelPlans() {
        mView.showProgressDialog();
        Subscriber<List<UsrTravelPlanBean>> s = new Subscriber<List<UsrTravelPlanBean>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // ResponseError.handle reports the failure through the view, and only then is the
                // dialog closed, so the dialog is closed on the error path too.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(List<UsrTravelPlanBean> getTravelBeen) {
                mView.resetPlans(getTravelBeen);
            }
        };
        // The request starts here, and the subscriber is then registered with addSubscribe from
        // BasePresenter.
        HttpMethods2.getInstance().getUsrTravelPlanService(s);
        addSubscribe(s);
    }
}
