/*
 * Loads, saves and uploads the signed-in user's profile through HttpMethods2 services, each call
 * building an rx Subscriber that reports back to the profile view. Fetched settings are copied
 * into the MyInfo singleton, so other screens read them from there, and an RxBus UserInfoAPI event
 * then announces the change. Saving birthday, country and sex is followed by a fresh fetch, so
 * MyInfo and the view are refilled from what the server returns. Each subscriber is registered
 * with addSubscribe after its request is issued, and the get and save calls wrap the request in
 * the view's progress dialog.
 */
package com.cyvono.wogogo.Function.Fragment.DrawerProFile;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.GsonBean2.GetUsrSetup;
import com.cyvono.wogogo.Model.MyInfo;
import com.cyvono.wogogo.wogogoUtils.LanguageConvert.LangConvert;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProfilePresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {

    private String TAG = getClass().getSimpleName();

    @Override
    public void callApiGetUsrSetup() {
        mView.showProgressDialog();
        // The progress dialog is closed in both onCompleted and onError, because an rx subscriber
        // receives only one of these two terminal events.
        Subscriber<GetUsrSetup> subscriber = new Subscriber<GetUsrSetup>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                ResponseError.handle(e, mView);
                TLog.d("ooxx", "callApiGetUsrSetup e : " + e.getMessage());
            }

            @Override
            public void onNext(GetUsrSetup getUsrSetup) {
                TLog.e("ooxx", "callApiGetUsrSetup " + getUsrSetup.getUsrName());
                // Each field of the response overwrites the matching MyInfo value, including the
                // local and language lists, before anything is announced.
                MyInfo.getInstance().setUsrName(getUsrSetup.getUsrName());
                MyInfo.getInstance().setUsrPic(getUsrSetup.getUsrPic());
                MyInfo.getInstance().setEmail(getUsrSetup.getEmail());
                MyInfo.getInstance().setBirthday(getUsrSetup.getBirthday());
                MyInfo.getInstance().setCountry(getUsrSetup.getCountry());
                MyInfo.getInstance().setPhoneNumber(getUsrSetup.getPhoneNumber());
                MyInfo.getInstance().setSex(getUsrSetup.getSex());
                MyInfo.getInstance().setPhoneArea(getUsrSetup.getPhoneArea());
                MyInfo.getInstance().setUserNameFirst(getUsrSetup.getUserNameFirst());
                MyInfo.getInstance().setUniqeAct(getUsrSetup.getUniqeAct());
                MyInfo.getInstance().setLocalList(getUsrSetup.getLocal());
                MyInfo.getInstance().setLangList(getUsrSetup.getLang());

                // The server sends verification flags as strings, and only an exact "1" counts as
                // verified, so "0", "true" or an empty string all give false.
                boolean isEmailVerified = getUsrSetup.getMailVerify().equals("1");
                boolean isPhoneVerified = getUsrSetup.getPhoneVerify().equals("1");
                boolean isPassportVerified = getUsrSetup.getPassportVerify().equals("1");

                MyInfo.getInstance().setIsEmailVerified(isEmailVerified);
                MyInfo.getInstance().setIsPhoneVerified(isPhoneVerified);
                MyInfo.getInstance().setIsPassportVerified(isPassportVerified);

                // The bus event is posted before the view refresh, so listeners elsewhere find
                // MyInfo already filled when they react.
                RxBus.getInstance().post(new RxBusEvent.UserInfoAPI());

                mView.initUserSetupData();
            }
        };

        // The request carries the current API language from LangConvert, so the returned settings
        // match the app's language.
        HttpMethods2.getInstance().getUserSetupService(subscriber, LangConvert.getWogogoApiLang());

        addSubscribe(subscriber);
    }

    @Override
    public void callApiSetUserSetup(String birthday, String country, String sex) {
        mView.showProgressDialog();
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
                mView.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
                mView.closeProgressDialog();
            }

            @Override
            public void onNext(HttpResult_obj httpResult) {
                // Success ignores the response body and chains into callApiGetUsrSetup, which
                // shows the dialog again and rewrites MyInfo with the saved values.
                callApiGetUsrSetup();
            }
        };

        HttpMethods2.getInstance().updUsrSetupService(subscriber,birthday,country,sex);

        addSubscribe(subscriber);
    }

    @Override
    public void callApiGetSystemCountry() {
        // No progress dialog is shown here; the country list is cached in MyInfo and also handed
        // to the view, which takes it as an ArrayList.
        Subscriber<List<CountryCode>> subscriber = new Subscriber<List<CountryCode>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
            }

            @Override
            public void onNext(List<CountryCode> countryCodes) {
                MyInfo.getInstance().setSystemCountryList(countryCodes);
                mView.setSystemCountryList((ArrayList<CountryCode>) countryCodes);
            }
        };

        HttpMethods2.getInstance().systemCountryService(subscriber);

        addSubscribe(subscriber);
    }

    @Override
    public void callApiUsrPicUploadService(String base64) {
        // The picture is sent as a Base64 string; only failures reach the view, through
        // ResponseError, and success has no visible effect in this presenter.
        Subscriber<HttpResult_obj> subscriber = new Subscriber<HttpResult_obj>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ResponseError.handle(e, mView);
            }

            @Override
            public void onNext(HttpResult_obj httpResult_obj) {
            }
        };

        HttpMethods2.getInstance().usrPicUploadService(subscriber,base64);

        addSubscribe(subscriber);
    }
}
