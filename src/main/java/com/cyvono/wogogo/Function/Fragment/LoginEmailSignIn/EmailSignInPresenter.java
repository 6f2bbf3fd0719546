/*
 * Signs in by requesting a token through HttpMethods2.getToken. On success it stores the account,
 * password, token type and access token in the MyInfo singleton, then asks the view to show the
 * booking page. On failure it closes the progress dialog and hands the error to
 * ResponseError.handle.
 */
package com.cyvono.wogogo.Function.Fragment.LoginEmailSignIn;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class EmailSignInPresenter extends BasePresenter<EmailSignInContract.View> implements EmailSignInContract.Presenter {
    private String TAG = getClass().getSimpleName();


    @Override
    public void callApiGetToken(String account, String password) {
        // Opened before the request; onCompleted or onError closes it.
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
                TLog.e(TAG, "JJJ ____onError____ = " + e.toString());
            }

            @Override
            public void onNext(GetToken getToken) {
                TLog.d("ooxx", getClass().getSimpleName() + " getToken_type : " + getToken.getToken_type());
                TLog.d("ooxx", getClass().getSimpleName() + " getExpires_in : " + getToken.getExpires_in());

                // The credentials are captured from the method arguments and written only after a
                // token arrives, so a failed attempt leaves MyInfo untouched.
                MyInfo.getInstance().setAccount(account);
                MyInfo.getInstance().setPassword(password);
                MyInfo.getInstance().setTokenType(getToken.getToken_type());
                MyInfo.getInstance().setAccessToken(getToken.getAccess_token());
                MyInfo.getInstance().setLoginType(0);

                mView.showBookingPage();
            }
        };
        HttpMethods2.getInstance().getToken(subscriber, account, password);
        // The subscriber is registered with the base presenter after the request has been started
        // with it.
        addSubscribe(subscriber);
    }

}
