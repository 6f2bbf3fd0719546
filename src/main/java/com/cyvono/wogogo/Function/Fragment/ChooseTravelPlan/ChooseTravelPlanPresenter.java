/*
 * Loads the user's travel plans for the view while showing a progress dialog. Each list the
 * service emits goes to resetPlans. The dialog closes on completion, or on error after
 * ResponseError.handle receives the failure. The subscriber is registered with addSubscribe.
 */
package com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;

import java.util.List;

import rx.Subscriber;

public class ChooseTravelPlanPresenter
        extends BasePresenter<ChooseTravelPlanContract.View>
        implements ChooseTravelPlanContract.Presenter{


    @Override
    public void callApiUpdateTravelPlans() {
        mView.showProgressDialog();
        Subscriber<List<UsrTravelPlanBean>> subscriber =
                new Subscriber<List<UsrTravelPlanBean>>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract only one of onCompleted and onError ends a stream,
                        // so the dialog closes once per request.
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseError.handle(e , mView);
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onNext(List<UsrTravelPlanBean> getTravelBeen) {
                        mView.resetPlans(getTravelBeen);
                    }
                };

        HttpMethods2.getInstance().getUsrTravelPlanService(subscriber);
        addSubscribe(subscriber);
    }
}
