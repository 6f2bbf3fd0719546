/*
 * Turns the guide detail screen's requests into server calls and routes each result back to the
 * view. Every request method shows the progress dialog and builds a subscriber whose completion or
 * error closes it. It hands that subscriber to a request helper and registers it through
 * addSubscribe. Failures all go through ResponseError.handle with the view before the dialog
 * closes. Resolving a user id from a uuid leads straight into the guide info request, so one
 * lookup produces two requests in sequence.
 */
package com.cyvono.wogogo.Function.Fragment.GuideDetail;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Api_order.OrderOperationService;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.ApiService2.Kit.ServiceGeneratorAuthServer;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.GetGuideInfoBean;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;
import com.cyvono.wogogo.GsonBean2.GetUsrIDByUUID;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.Model.OrderModel;
import com.cyvono.wogogo.Model.TravelMyTravelPlanModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GuideInfoPresenter extends BasePresenter<GuideInfoContract.View> implements GuideInfoContract.Presenter {
    @Override
    public void callApiGetUsrIDByUUIDService(String fid) {
        mView.showProgressDialog();

        Subscriber<GetUsrIDByUUID> subscriber = new Subscriber<GetUsrIDByUUID>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // RxJava does not call onCompleted after onError, so this is the only place the
                // dialog is closed when the lookup fails.
                ResponseError.handle(e,mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(GetUsrIDByUUID getTravelBeen) {


                // Chains into the guide-info request with the resolved uid. That call shows the
                // dialog and subscribes again on its own. The uid is the tid the price and
                // favourite calls read.
                OrderModel.getInstance().setTid(getTravelBeen.getUid());
                GuideInfoPresenter.this.callApiGuideInfoService(getTravelBeen.getUid());
            }
        };

        HttpMethods2.getInstance().getUsrIDByUUIDService(subscriber,fid);
        addSubscribe(subscriber);
    }
    /**
     * The parameter is named uuid, but when chained from the lookup above it receives the resolved
     * uid.
     */
    @Override
    public void callApiGuideInfoService(String uuid) {

        mView.showProgressDialog();

        Subscriber<GetGuideInfoBean> subscriber = new Subscriber<GetGuideInfoBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e,mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(GetGuideInfoBean getTravelBeen) {
                mView.getData(getTravelBeen);
            }
        };

        HttpMethods2.getInstance().getGuideInfoService(subscriber, uuid);
        addSubscribe(subscriber);
    }

    /**
     * Parameter names differ from the contract: the list arrives as date and the guide id as tid.
     * All five values are forwarded unchanged to the order service.
     */
    @Override
    public void callApiOrderOperationService(ArrayList<String> date,
                                             String tid,
                                             String Transportation,
                                             String people,
                                             String coupon) {
        mView.showProgressDialog();
        Subscriber<OrderOperationBean> subscriber = orderOperationSubscribe();

        HttpMethods2.getInstance().orderOperationService(subscriber, date, tid, Transportation, people, coupon);
        addSubscribe(subscriber);
    }

    /**
     * Builds the same order request as callApiOrderOperationService but returns it without
     * subscribing, so the caller picks the subscriber and when it runs. The auth token is read
     * from MyInfo when this method is called. The body is unwrapped by HttpResultFunc_obj, and the
     * work runs on the io scheduler. The chain sets no observeOn, so the caller decides which
     * thread receives the result.
     */
    public Observable<OrderOperationBean> callApiOrderOperationObservable(ArrayList<String> date,
                                                                          String tid,
                                                                          String Transportation,
                                                                          String people,
                                                                          String coupon) {

        return ServiceGeneratorAuthServer.createService(OrderOperationService.class,
                MyInfo.getInstance().getAuthToken())
                .orderOperationService(date, tid, Transportation, people, coupon)
                .map(new HttpMethods2.HttpResultFunc_obj<OrderOperationBean>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Public so a caller of callApiOrderOperationObservable can reuse the same dialog closing and
     * view callback; it does not show the dialog itself, so that caller must.
     */
    public Subscriber<OrderOperationBean> orderOperationSubscribe() {

        return new Subscriber<OrderOperationBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e,mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(OrderOperationBean orderOperationBean) {
                mView.orderOperationBack(orderOperationBean);
            }
        };
    }

    /**
     * orderid is final so the anonymous subscriber can hand it back to the view when the fetch
     * completes.
     */
    @Override
    public void callApiGetTravelData(final String orderid) {
        mView.showProgressDialog();

        final Subscriber<GetUsrTravelByIDBean> rxSubCallApiGetTravelPlan = new Subscriber<GetUsrTravelByIDBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                // The view is told only after completion and gets back the id it passed in, not
                // the fetched plan.
                mView.GetTravelDataBack(orderid);
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e,mView);
                mView.closeProgressDialog();
            }

            // The decoded plan is dropped; only whether the request completed or failed reaches
            // the view.
            @Override
            public void onNext(GetUsrTravelByIDBean bean) {

            }
        };

        // Routed through TravelMyTravelPlanModel rather than HttpMethods2, with a fixed "2" as the
        // first argument.
        TravelMyTravelPlanModel.getInstance().callApiGetUsrTravelByID("2", orderid, rxSubCallApiGetTravelPlan);
        addSubscribe(rxSubCallApiGetTravelPlan);
    }

    /**
     * type and gid are forwarded as they are; the raw HttpResult_obj is passed to the view, which
     * must read the outcome from it.
     */
    @Override
    public void callApiUpdCollectList(final String type, String gid) {
        mView.showProgressDialog();

        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e,mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj httpResult_obj) {
                mView.updCollectListBack(httpResult_obj);
            }
        };
        HttpMethods2.getInstance().updCollectListService(subscriber, type,gid);
        addSubscribe(subscriber);
    }
}
