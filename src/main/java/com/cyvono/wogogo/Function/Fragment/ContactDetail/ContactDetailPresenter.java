/*
 * Fetches the system country list through HttpMethods2 with an Rx subscriber registered on the
 * base presenter. Each delivered list is first stored in the shared MyInfo cache and then passed
 * to the view; errors go to ResponseError.handle together with the view.
 */
package com.cyvono.wogogo.Function.Fragment.ContactDetail;

import com.cyvono.wogogo.ApiService.Kit.ResponseError;
import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.BaseStructure.MVP_Framework.BasePresenter;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.Model.MyInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ContactDetailPresenter extends BasePresenter<ContactDetailContract.View> implements ContactDetailContract.Presenter {

    @Override
    public void callApiGetSystemCountry() {
        //  Api Subscriber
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
                // Caching before notifying the view lets later contact-detail screens find the
                // list in onViewCreated and skip this call.
                MyInfo.getInstance().setSystemCountryList(countryCodes);
                mView.setSystemCountryList((ArrayList<CountryCode>)countryCodes);
            }
        };

        //  Api 連線
        HttpMethods2.getInstance().systemCountryService(subscriber);

        //  添加進Basepresenter
        addSubscribe(subscriber);
    }
}
