/*
 * Sends the forgot-password request through the shared HttpMethods2 instance and passes each
 * parsed result to the view. A progress dialog opens before the call and closes on either
 * completion or error. On error the view shows a network toast and is never called back. The
 * subscriber is registered with addSubscribe so the base presenter keeps track of it.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword1;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;

import rx.Subscriber;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordContract.View> implements ForgotPasswordContract.Presenter {
    @Override
    public void callApiForgotPassword(String email, String lang) {
        mView.showProgressDialog();
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {

            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                mView.showNetworkDisconnectToast();
            }

            @Override
            public void onNext(HttpResult_obj httpResult_obj) {
                mView.resetPasswordApiCallBack(httpResult_obj);
            }
        };
        HttpMethods2.getInstance().forgotPasswordService(subscriber, email, lang);
        addSubscribe(subscriber);
    }
}
