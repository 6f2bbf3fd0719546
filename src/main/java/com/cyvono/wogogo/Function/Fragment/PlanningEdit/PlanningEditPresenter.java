/*
 * Sends trip edits and loads to the server through RxJava subscribers and reports the results to
 * the edit view. Each call shows a progress dialog, closes it on completion or error, and
 * registers its subscriber with addSubscribe. The rename, day count, day delete and image upload
 * calls ignore the response body and, once they complete, call callApiGetUsrTravelByID so the view
 * is refilled through getUsrTravelByIDCallBack. Errors are passed to ResponseError.handle together
 * with the view.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningEdit;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.Model.TravelPlanningModel;

import rx.Subscriber;

public class PlanningEditPresenter extends BasePresenter<PlanningEditContract.View> implements
        PlanningEditContract.Presenter {
    /**
     * 呼叫，更新行程（名稱、天數）
     *
     * @param mid      會員ID
     * @param tripName 行程名稱
     * @param tripDay  行程天數
     */
    public void callApiUpdUsrTravelPlan(final String mid, String tripName, String tripDay) {
        // The dialog opened here is closed in onCompleted or onError; the reload started after
        // completion opens its own dialog.
        mView.showProgressDialog();
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                // Reloading after success is what shows the new name or day count; a failed update
                // leaves the screen as it was.
                callApiGetUsrTravelByID(mid);
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj getTravelBeen) {
            }
        };
        HttpMethods2.getInstance().updUsrTravelPlanService(subscriber, mid, tripName, tripDay);
        addSubscribe(subscriber);
    }

    /**
     * 取得行程資訊
     *
     * @param mid 會員ID
     */
    public void callApiGetUsrTravelByID(final String mid) {
        mView.showProgressDialog();
        Subscriber<GetUsrTravelByIDBean> subscriber = new Subscriber<GetUsrTravelByIDBean>() {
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
            public void onNext(GetUsrTravelByIDBean getUserTravelByID) {
                // Each emitted record goes straight to the view, which replaces its fields and day
                // list.
                mView.getUsrTravelByIDCallBack(getUserTravelByID);
            }
        };
        TravelPlanningModel.getInstance().callApiGetUsrTravelByID(mid, subscriber);
        addSubscribe(subscriber);
    }

    /**
     * 呼叫，刪除某一天
     *
     * @param mid      會員ID
     * @param tripDay  行程天數
     */
    public void callApiDelUsrTravelDayByID(final String mid, String tripDay) {
        // The tripDay here is the 1-based number of the day picked in the list, not a day count.
        mView.showProgressDialog();
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                callApiGetUsrTravelByID(mid);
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
        HttpMethods2.getInstance().delUsrTravelDayByIDService(subscriber, mid, tripDay);
        addSubscribe(subscriber);
    }

    /**
     * 呼叫，圖片上傳
     *
     * @param mid 會員ID
     * @param tripImg  行程圖片base64
     */
    public void callApiTravelFileUpload(final String mid, String tripImg) {
        mView.showProgressDialog();
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                // The reload after the upload refreshes the cover image from the server record.
                callApiGetUsrTravelByID(mid);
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
        HttpMethods2.getInstance().travelFileUploadService(subscriber, mid, tripImg);
        addSubscribe(subscriber);
    }
}
