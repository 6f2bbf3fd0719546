/*
 * Sends a social login to the server and turns the reply into stored login state.
 * callApiSocialLogin shows a progress dialog, then passes the token, secret, type code, email and
 * Android device type to HttpMethods2.communityLogin with a subscriber. On a reply it stores the
 * access token, token type and numeric login type in MyInfo and calls back the view. On error it
 * closes the dialog, lets ResponseError report the failure and logs out of Facebook.
 */
package com.cyvono.wogogo.Function.Fragment.LoginSocial;

import com.facebook.login.LoginManager;
import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class SocialLoginPresenter extends BasePresenter<SocialLoginContract.View> implements SocialLoginContract.Presenter {

    void callApiSocialLogin(String token, String secret, String type, String email) {
        mView.showProgressDialog();
        Subscriber<GetToken> subscriber = new Subscriber<GetToken>() {
            @Override
            public void onCompleted() {
                // onNext leaves the dialog open; it closes here when the stream completes, or in
                // onError.
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                ResponseError.handle(e, mView);
                // This Facebook logout runs when any provider's login fails, not only Facebook's.
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onNext(GetToken communityLoginBean) {
                MyInfo.getInstance().setAccessToken(communityLoginBean.getAccess_token());
                MyInfo.getInstance().setTokenType(communityLoginBean.getToken_type());
                // type is parsed as an integer, so it must be a numeric string such as "1", "2" or
                // "4"; otherwise NumberFormatException is thrown inside onNext.
                MyInfo.getInstance().setLoginType(Integer.parseInt(type));
                mView.socialLoginBack();
                TLog.d("ooxx", getClass().getSimpleName() + " getToken_type " + communityLoginBean.getToken_type());
            }
        };
        HttpMethods2 methods = HttpMethods2.getInstance();
        methods.communityLogin(subscriber, token, secret, type, email, Pub.device_type_android);  //type1臉書,2推特,4G+
    }

}
