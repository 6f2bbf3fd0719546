/*
 * Presenter for the list mode that sends two server requests for a plan: copying it and adding or
 * removing it as a favourite. Each method shows the view's progress dialog and builds an RxJava
 * Subscriber whose callbacks close that dialog and report back to the view. It hands the
 * subscriber to the matching HttpMethods2 service and registers it with addSubscribe on the base
 * presenter. A copy reports success with a toast when the request completes. A favourite change
 * passes the server's return code to the view.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMode;

import android.widget.Toast;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.R;

import rx.Subscriber;

public class MyTravelPlanListModePresenter extends BasePresenter<MyTravelPlanListModeContract.View> implements MyTravelPlanListModeContract.Presenter {
    
    /**
     * 訪問copyTravelByID api
     *
     * @param mid  要copy的id
     * @param type 要copy的列表
     */
    void callApiCpyTravelByID(String mid, String type) {
        // Shown before the request starts; both onCompleted and onError close it, so either
        // terminal event hides it.
        mView.showProgressDialog();
        
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            
            @Override
            public void onCompleted() {
                
                mView.closeProgressDialog();
                // The toast is skipped when the view no longer has a context by the time the
                // request completes.
                if(mView.getContext() != null) {
                    Toast.makeText(mView.getContext(), mView.getContext().getString(R.string.planning_my_travel_plan_copy_plan), Toast.LENGTH_LONG).show();
                }
            }
            
            @Override
            public void onError(Throwable e) {
                // The error goes to ResponseError.handle first, and only then is the dialog
                // closed.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }
            
            @Override
            public void onNext(HttpResult_obj code) {
                
            }
        };
        
        // The service takes the list type before the id, the reverse of this method's parameter
        // order.
        HttpMethods2.getInstance().cpyTravelByIDService(subscriber, type, mid);
        addSubscribe(subscriber);
    }
    
    /**
     * 訪問updTravelFavor api
     *
     * @param mid     要收藏的id
     * @param type    要添加收藏的列表
     * @param isFavor 要收藏或是取消
     */
    void callApiUpdTravelFavor(String mid, String type, boolean isFavor) {
        // Favourite flag mapped to the request mode, for example isFavor true sends "1" and false
        // sends "2".
        String mode = isFavor ? "1" : "2";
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
            public void onNext(HttpResult_obj code) {
                // The view receives the raw return code and decides how to react to it.
                mView.updTravelFavorBack(code.getRtnCode());
            }
        };
        
        HttpMethods2.getInstance().updTravelFavorService(subscriber, type, mid, mode);
        addSubscribe(subscriber);
    }
}
