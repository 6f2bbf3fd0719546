/*
 * Sends the new password to the reset service and reports the server's return code to the view. A
 * progress dialog is shown before the request and closed on completion or on any error. Every
 * error, whatever its cause, is shown to the user as the same network-disconnect toast.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword3;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class ForgotPassword3Presenter extends BasePresenter<ForgotPassword3Contract.View> implements ForgotPassword3Contract.Presenter {
    public ForgotPassword3Presenter() {

    }

    @Override
    public void callApiResetPassword(String password,GetToken token) {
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
            public void onNext(HttpResult_obj rtn) {
                // The password is kept only when the View will take the code as success.
                if (rtn.getRtnCode() >= 1) {
                    MyInfo.getInstance().setPassword(password);
                }
                mView.resetPasswordApiCallBack(rtn.getRtnCode());
            }
        };
        // The authorization value is the token type, a space and the access token, so type "T"
        // with token "x" gives "T x".
        HttpMethods2.getInstance().resetPasswordService(subscriber, token.getToken_type()+" "+token.getAccess_token(), password);
        addSubscribe(subscriber);
    }
}
