/*
 * Sends the new password with the stored auth token and reports the outcome to the reset password
 * view. A response with code 1 triggers the view's success callback. Other codes go to the shared
 * error message handler, and request failures show a network toast.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPassword;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    /**
     * Expects a password the view has already checked; no checking happens here.
     */
    public void callApiResetPassword(String password) {
        Subscriber<HttpResult_obj> rtnSub = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, is shown as a network disconnection.
                mView.showNetworkDisconnectToast();
            }

            @Override
            public void onNext(HttpResult_obj rtn) {
                // Only code 1 moves the view on. Any other code, and any error, leaves the screen
                // open with a message.
                if (rtn.getRtnCode() == 1) {
                    mView.resetPasswordApiCallBack();
                } else {
                    ResponseError.handleErrorMessage(mView.getContext(), rtn);
                }
            }
        };
        HttpMethods2.getInstance().resetPasswordService(rtnSub, MyInfo.getInstance().getAuthToken(), password);
        // The request's subscriber is handed to the base presenter through addSubscribe.
        addSubscribe(rtnSub);
    }
}
