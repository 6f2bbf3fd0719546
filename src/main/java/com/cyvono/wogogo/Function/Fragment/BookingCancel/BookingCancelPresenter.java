/*
 * Runs the cancel-order request for the view: it shows a progress dialog, subscribes through
 * HttpMethods2.cancelOrder, and closes the dialog on either completion or error. Each response
 * goes to the view unchanged, and errors pass through ResponseError.handle first. The subscriber
 * is then registered with addSubscribe from BasePresenter.
 */
package com.cyvono.wogogo.Function.Fragment.BookingCancel;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;

import rx.Subscriber;

public class BookingCancelPresenter extends BasePresenter<BookingCancelContract.View> implements BookingCancelContract.Presenter {

    @Override
    public void callApiCancelOrder(String mOrderId, String  reasonText) {
        mView.showProgressDialog();
        Subscriber<HttpResult_obj<String>> rxSubCancelOrder = new Subscriber<HttpResult_obj<String>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
                TLog.e("ooxx", " JJJ onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // The dialog must also close here, because an Rx subscriber gets no onCompleted
                // after onError.
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
                TLog.e("ooxx", "jjj onError : " + e.getMessage());
            }

            @Override
            public void onNext(HttpResult_obj<String> stringHttpResult_obj) {
                TLog.e("ooxx", " JJJ ____onNext____");
                mView.CancelOrderBack(stringHttpResult_obj);
            }
        };
        TLog.d("ooxx", getClass().getSimpleName() + " mOrderId : " + mOrderId);
        HttpMethods2.getInstance().cancelOrder(rxSubCancelOrder,mOrderId,reasonText);
        addSubscribe(rxSubCancelOrder);
    }
}
