/*
 * Sends the ten passport fields to the backend through HttpMethods2 and reports the outcome to the
 * view. The progress dialog opens before the request and closes when the subscriber completes or
 * fails. A reply with return code 1 updates the passport-verified flag in the shared MyInfo
 * instance and then asks the view to refresh its button, so the view should read MyInfo only after
 * the flag is set.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean2.PassportVerifityData;
import com.cyvono.wogogo.Model.MyInfo;

import rx.Subscriber;

public class VerifyPagePresenter extends BasePresenter<VerifyPageContract.View> implements VerifyPageContract.Presenter {

    @Override
    public void callApiUpdatePassportData(String countryCode, String passportNumber, String personalNumber, String expiryDate, String issueCountry, String lastName, String firstName, String birthDate, String gender, String nationality) {
        // Opened before the request starts; onCompleted or onError closes it.
        mView.showProgressDialog();

        Subscriber<HttpResult_obj<PassportVerifityData>> subscriber = new Subscriber<HttpResult_obj<PassportVerifityData>>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                // The dialog is closed first, then the failure and the view are passed to
                // ResponseError.
                ResponseError.handle(e, mView);
            }

            @Override
            public void onNext(HttpResult_obj<PassportVerifityData> stringHttpResult_without) {
                // Replies with any other return code change nothing here: the flag keeps its old
                // value and the button is not refreshed.
                if (stringHttpResult_without.getRtnCode() == 1) {
                    // The flag becomes true only when the server value is the string "1", so "0"
                    // or "2" gives false; equals is called on that value, so it has to be
                    // non-null.
                    MyInfo.getInstance().setIsPassportVerified(stringHttpResult_without.getObj().getPassportVerifity().equals("1"));
                    mView.updateBtnStatus();
                }
            }
        };

        HttpMethods2.getInstance().setPassportVerifyData(subscriber,
                countryCode, passportNumber, personalNumber, expiryDate, issueCountry,
                lastName, firstName, birthDate, gender, nationality
        );

        // Registered with the base presenter after the request has been started.
        addSubscribe(subscriber);
    }
}
