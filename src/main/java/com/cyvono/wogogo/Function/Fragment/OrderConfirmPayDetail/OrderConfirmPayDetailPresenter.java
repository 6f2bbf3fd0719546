/*
 * Asks the server to change the coupon on an order and reports the result to the view. A progress
 * dialog opens first, the response bean goes to adjustOrderCouponBack, and the dialog closes on
 * completion or on error. The subscriber is handed to HttpMethods2 and then registered with
 * addSubscribe from BasePresenter.
 */
package com.cyvono.wogogo.Function.Fragment.OrderConfirmPayDetail;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean.AdjustOrderCouponBean;

import rx.Subscriber;

public class OrderConfirmPayDetailPresenter extends BasePresenter<OrderConfirmPayDetailContract.View> implements OrderConfirmPayDetailContract.Presenter {

    @Override
    public void callApiAdjustOrderCoupon(String orderId, String couponId) {
        mView.showProgressDialog();
        Subscriber<AdjustOrderCouponBean> rxSubOrderOperation = new Subscriber<AdjustOrderCouponBean>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava onCompleted does not follow onError, so this is the only place the
                // dialog closes on failure, after ResponseError has handled the error.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(AdjustOrderCouponBean orderOperationBean) {
                mView.adjustOrderCouponBack(orderOperationBean);
            }
        };
        HttpMethods2.getInstance().adjustOrderCoupon(rxSubOrderOperation,orderId, couponId);
        addSubscribe(rxSubOrderOperation);
    }
}
