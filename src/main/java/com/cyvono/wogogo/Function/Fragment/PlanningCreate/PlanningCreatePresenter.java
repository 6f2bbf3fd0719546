/*
 * Sends the create-plan request for the fragment. callApiAddUsrTravelPlan shows a progress dialog,
 * subscribes to HttpMethods2's addUsrTravelPlanService with the name and day label, and registers
 * the subscriber with addSubscribe. A result goes to the view's callback, and completion or an
 * error closes the dialog.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningCreate;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.AddUsrTravelPlanBean;

import rx.Subscriber;

public class PlanningCreatePresenter extends BasePresenter<PlanningCreateContract.View> implements PlanningCreateContract.Presenter{

    public PlanningCreatePresenter(){ super(); }

    public void callApiAddUsrTravelPlan(String name, String days) {
        mView.showProgressDialog();
        Subscriber<AddUsrTravelPlanBean> subscriber = new Subscriber<AddUsrTravelPlanBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e)
            {
                // The error is handed to ResponseError.handle before the dialog closes here,
                // because in RxJava onCompleted does not follow onError.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(AddUsrTravelPlanBean getTravelBeen)
            {
                // The dialog stays open during this call and closes only when onCompleted follows.
                mView.addUsrTravelPlanCallBack(getTravelBeen);
            }
        };
        HttpMethods2.getInstance().addUsrTravelPlanService(subscriber, name, days);
        addSubscribe(subscriber);
    }
}
