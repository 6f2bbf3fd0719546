/*
 * Runs the phone update and country list requests for the phone reset screen. A progress dialog
 * shows while each request is in flight and closes on completion or error. Every phone update
 * response passes through the shared error message handler. Only a code 1 reply to the second step
 * (fun "1") stores the new number, area and verification flag in MyInfo, sends the view back and
 * posts a UserInfoAPI event. The country list is cached in MyInfo, and a copy is handed to the
 * view.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPhone;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.GsonBean2.ResetPhoneBean;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ResetPhonePresenter extends BasePresenter<ResetPhoneContract.View> implements ResetPhoneContract.Presenter {


    @Override
    public void callApiUpdatePhoneNumber(final String fun, final String phoneArea, final String phone, String verCode, String lang) {

        mView.showProgressDialog();

        Subscriber<HttpResult_obj<ResetPhoneBean>> rtnSub = new Subscriber<HttpResult_obj<ResetPhoneBean>>() {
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
            public void onNext(HttpResult_obj<ResetPhoneBean> rtn) {

                // Called for every reply, including successes, before the code is examined.
                ResponseError.handleErrorMessage(mView.getContext(), rtn);

                // A code 1 reply to the first step (fun "0") changes nothing here and leaves the
                // screen open for the code.
                if (rtn.getRtnCode() == 1 && fun.equals("1")) {
                    // The number counts as verified only when phoneVerify is exactly "1"; any
                    // other value stores false.
                    MyInfo.getInstance().setIsPhoneVerified(rtn.getObj().getPhoneVerify().equals("1"));
                    MyInfo.getInstance().setPhoneNumber(phone);
                    MyInfo.getInstance().setPhoneArea(phoneArea);
                    // MyInfo is updated before the view and the bus listeners are notified, so
                    // they read the new number.
                    mView.backToProfilePage();
                    RxBus.getInstance().post(new RxBusEvent.UserInfoAPI());
                }
            }
        };

        HttpMethods2.getInstance().resetPhoneService(rtnSub, fun, phoneArea, phone, verCode, lang);
        addSubscribe(rtnSub);
    }


    @Override
    public void callApiUpdateUserSetup() {

    }

    @Override
    public void callApiGetSystemCountryList() {

        mView.showProgressDialog();
        Subscriber<List<CountryCode>> systemCountrySub = new Subscriber<List<CountryCode>>() {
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
            public void onNext(List<CountryCode> systemCountries) {
                // Cached so the phone screen can skip the fetch next time; the view gets its own
                // copy of the list.
                MyInfo.getInstance().setSystemCountryList(systemCountries);
                mView.setSystemCountryList(new ArrayList<>(systemCountries));
            }
        };
        HttpMethods2.getInstance().systemCountryService(systemCountrySub);
        addSubscribe(systemCountrySub);


    }
}
