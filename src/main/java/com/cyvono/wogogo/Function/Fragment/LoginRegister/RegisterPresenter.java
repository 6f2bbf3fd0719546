/*
 * Registers a new account and, when the server accepts it, logs in with the same email and
 * password to obtain a token. The token, the credentials and a login type are stored in the MyInfo
 * singleton before the view is told, so they are already set when getTokenBack runs. Errors from
 * either request go through ResponseError.handle. Each request shows its own progress dialog and
 * closes it on completion or error.
 */
package com.cyvono.wogogo.Function.Fragment.LoginRegister;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void callApiRegister(final String firstName, final String lastName, final String email, final String pwd, String deviceType, String deviceId) {
        mView.showProgressDialog();

        Subscriber<HttpResult_obj<String>> subscriber = new Subscriber<HttpResult_obj<String>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
                TLog.e("ooxx", "JJJ ____onError____ = " + e.toString());
            }

            @Override
            public void onNext(HttpResult_obj<String> o) {
                TLog.d("ooxx", this.getClass().getSimpleName() + " o" + o);
                // Only return code 1 continues to the token request. Every other code, including
                // values above 1, is passed to the view with the server's message.
                if (o.getRtnCode() == 1) {
                    // Starts the token request from inside this callback, using the registration
                    // email as the account name.
                    callApiGetToken(email, pwd);
                } else {
                    mView.callApiRegisterErrorBack(o.getRtnCode(), o.getRtnMsg());
                }
            }

        };

        HttpMethods2.getInstance().registerService(subscriber, firstName, lastName, email, pwd);
        addSubscribe(subscriber);
    }

    @Override
    public void callApiGetToken(String account, final String pwd) {
        mView.showProgressDialog();

        Subscriber<GetToken> subscriber = new Subscriber<GetToken>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                ResponseError.handle(e, mView);
                TLog.e("ooxx", "JJJ ____onError____ = " + e.toString());
            }

            @Override
            public void onNext(GetToken getToken) {
                TLog.d("ooxx", this.getClass().getSimpleName() + " getToken_type : " + getToken.getToken_type());
                TLog.d("ooxx", this.getClass().getSimpleName() + " getExpires_in : " + getToken.getExpires_in());
                // The stored values come from the captured arguments and the token response. This
                // registration path sets login type 0.
                MyInfo.getInstance().setAccount(account);
                MyInfo.getInstance().setPassword(pwd);
                MyInfo.getInstance().setTokenType(getToken.getToken_type());
                MyInfo.getInstance().setAccessToken(getToken.getAccess_token());
                MyInfo.getInstance().setLoginType(0);
                mView.getTokenBack();

            }

        };
        // The account and password are sent as the token request's credentials. The same values
        // are saved in MyInfo only after a token arrives.
        HttpMethods2.getInstance().getToken(subscriber, account, pwd);
        addSubscribe(subscriber);

    }
}
