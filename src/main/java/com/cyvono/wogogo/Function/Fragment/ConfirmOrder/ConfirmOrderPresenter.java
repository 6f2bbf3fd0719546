/*
 * Sends the order-confirmation request through HttpMethods2 and passes each OrderOperationBean it
 * emits to the view. A progress dialog is shown for the length of the request. Errors go to
 * ResponseError.handle before the dialog closes. The subscriber is registered with addSubscribe
 * after the call has started.
 */
package com.cyvono.wogogo.Function.Fragment.ConfirmOrder;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.OrderOperationBean;

import java.util.ArrayList;

import rx.Subscriber;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    @Override
    public void callApiOrderOperationService(ArrayList<String> data, String tid, String traffic, String people, String coupon) {
        mView.showProgressDialog();
        Subscriber<OrderOperationBean> subscriber =
                new Subscriber<OrderOperationBean>() {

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
                    public void onNext(OrderOperationBean orderOperationBean) {
                        mView.orderOperationBack(orderOperationBean);
                    }
                };
        // The subscriber comes first, followed by the caller's arguments in the order they were
        // received.
        HttpMethods2.getInstance().orderOperationService(subscriber, data, tid, traffic, people, coupon);
        addSubscribe(subscriber);
    }

}
