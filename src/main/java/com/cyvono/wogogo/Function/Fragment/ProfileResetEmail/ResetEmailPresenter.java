/*
 * Runs the two network calls behind the email verification screen through RxJava subscribers from
 * HttpMethods2. The address check, on a return code of 1, chains straight into the reset request
 * with step "0" and an empty value; any other code is shown to the view as a dialog. The reset
 * request, on code 1, updates the shared MyInfo fields, reports the step back to the view and
 * posts a user-info event. Each call shows the progress dialog first, closes it on completion or
 * error, and registers its subscriber with addSubscribe.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetEmail;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.Pub;
import com.cyvono.wogogo.GsonBean2.ResetEmailBean;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class ResetEmailPresenter extends BasePresenter<ResetEmailContract.View> implements ResetEmailContract.Presenter {



    @Override
    public void callApiResetEmail(String fun, String account, String pswSms, String lang) {
        mView.showProgressDialog();

        Subscriber<HttpResult_obj<ResetEmailBean>> subscriber = new Subscriber<HttpResult_obj<ResetEmailBean>>() {
            @Override
            public void onCompleted() {

                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {

                mView.closeProgressDialog();
                ResponseError.handle(e, mView);
            }


            @Override
            public void onNext(HttpResult_obj<ResetEmailBean> resetEmailBean) {
                // Runs for every response, including code 1; responses with any other code get no
                // further handling in this method.
                ResponseError.handleErrorMessage(mView.getContext(), resetEmailBean);

                if (resetEmailBean.getRtnCode() == 1) {
                    // Marks the email verified only when the server's mailVerify is exactly the
                    // string "1".
                    MyInfo.getInstance().setIsEmailVerified(resetEmailBean.getObj().getMailVerify().equals("1"));
                    // account here is the email address passed from the view, saved as the stored
                    // account.
                    MyInfo.getInstance().setAccount(account);
                    mView.resetEmailApiCallBack(fun);
                    // Posted after the view callback, so for step "1" the event follows the back
                    // navigation.
                    RxBus.getInstance().post(new RxBusEvent.UserInfoAPI());
                }
            }
        };

        HttpMethods2.getInstance().resetEmailService(subscriber, fun,  account, pswSms, lang);
        addSubscribe(subscriber);
    }

    @Override
    public void callApiCheckUserEmail(String account) {


        mView.showProgressDialog();

        Subscriber<HttpResult_obj<String>> subscriber = new Subscriber<HttpResult_obj<String>>() {
            @Override
            public void onCompleted() {

                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {

                mView.closeProgressDialog();
                ResponseError.handle(e, mView);

            }

            @Override
            public void onNext(HttpResult_obj<String> stringHttpResult_without) {
                // A passed check moves on to step "0", reusing the checked address with an empty
                // value and the default language; the nested call opens its own progress dialog.
                if (stringHttpResult_without.getRtnCode() == 1) {
                    callApiResetEmail("0", account, "", Pub.net_default_lang);
                } else mView.showRtnMsgDialog(stringHttpResult_without.getRtnMsg());
            }
        };

        HttpMethods2.getInstance().checkUserEmail(subscriber,account);
        addSubscribe(subscriber);
    }
}
