/*
 * Runs the two network calls for the code-entry step. Each call shows a progress dialog that
 * closes on completion or error, and an error becomes a network toast. The code check receives raw
 * JSON and parses it twice, once as a result envelope and once as a token, so a single response
 * can both report a message and carry a token. The resend call matches the first step's presenter
 * but reports to forgotPasswordBack.
 */
package com.cyvono.wogogo.Function.Fragment.LoginForgotPassword2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.GetToken;

import rx.Subscriber;

public class ForgotPassword2Presenter extends BasePresenter<ForgotPassword2Contract.View> implements ForgotPassword2Contract.Presenter {
    @Override
    public void callApiResetPasswordForCodes(String email, String authorizated_code) {
        mView.showProgressDialog();
        // The subscriber takes a String rather than a parsed object because the same body has to
        // be turned into two different classes below.
        Subscriber<java.lang.String> subscriber = new Subscriber<java.lang.String>() {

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
            public void onNext(java.lang.String json) {
                Gson gson = new Gson();
                HttpResult_obj httpResult_obj = gson.fromJson(json, HttpResult_obj.class);
                TLog.d("ooxx", getClass().getSimpleName() + " httpResult_obj : " + httpResult_obj.getRtnMsg());

                GetToken getToken = gson.fromJson(json, GetToken.class);
                // the token itself is not logged
                TLog.d("ooxx", getClass().getSimpleName() + " getToken1 : "
                        + (TextUtils.isEmpty(getToken.getAccess_token()) ? "empty" : "present"));

                // Logs only the payload length, or 0 for a null body, never its content.
                TLog.e("jjj", "JJJ ________ = " + (json == null ? 0 : json.length()));

                // A non-empty rtnMsg goes to ResponseError whether or not a token is present, so a
                // reply that has both shows the message and also navigates.
                if(!TextUtils.isEmpty(httpResult_obj.getRtnMsg())){
                    ResponseError.handleErrorMessage(mView.getContext(), httpResult_obj);
                }

                // Navigation happens only when access_token is non-empty; a reply with an error
                // and no token leaves the user on the code screen.
                if(!TextUtils.isEmpty(getToken.getAccess_token())){
                    mView.resetPasswordForCodesBack(getToken);
                }
            }
        };
        HttpMethods2.getInstance().resetPasswordForCodesService(subscriber, email, authorizated_code);
        addSubscribe(subscriber);
    }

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
                mView.forgotPasswordBack(httpResult_obj);
            }
        };
        HttpMethods2.getInstance().forgotPasswordService(subscriber, email, lang);
        addSubscribe(subscriber);
    }
}
