/*
 * Presenter for the create-plan screen that sends the copy-plan request. It shows the progress
 * dialog and builds an RxJava Subscriber that closes the dialog on completion or error. On
 * completion it also shows a success toast. The subscriber is passed to HttpMethods2 and
 * registered with addSubscribe on the base presenter.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanNew;

import android.widget.Toast;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.R;

import rx.Subscriber;

/**
 * 建立行程規劃版型
 */
public class MyTravelPlanNewPresenter extends BasePresenter<MyTravelPlanNewContract.View> implements MyTravelPlanNewContract.Presenter {
    
    /**
     * 訪問copyTravelByID api
     *
     * @param mid  要copy的id
     * @param type 要copy的列表
     */
    void callApiCpyTravelByID(String mid, String type) {
        mView.showProgressDialog();
        
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            
            @Override
            public void onCompleted() {
                
                mView.closeProgressDialog();
                // A toast needs a context, so none is shown once the view has lost its context.
                if (mView.getContext() != null) {
                    Toast.makeText(mView.getContext(), mView.getContext().getString(R.string.planning_my_travel_plan_copy_plan), Toast.LENGTH_LONG).show();
                }
            }
            
            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }
            
            @Override
            public void onNext(HttpResult_obj code) {
                
            }
        };
        
        // Arguments go in the order type, then id, the reverse of this method's parameters.
        HttpMethods2.getInstance().cpyTravelByIDService(subscriber, type, mid);
        addSubscribe(subscriber);
    }
}
