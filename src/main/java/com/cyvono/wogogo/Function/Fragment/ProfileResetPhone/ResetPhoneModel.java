/*
 * Lazily loads the country code list once and caches it. getSystemCountries starts the request on
 * the first call and returns null until the response arrives; later calls return the cached list.
 * mRequesting blocks a second request while one is pending. It is cleared on completion or error,
 * so after a failure the next call retries.
 */
package com.cyvono.wogogo.Function.Fragment.ProfileResetPhone;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.GsonBean2.CountryCode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ResetPhoneModel {

    ArrayList<CountryCode> mSystemCountries;
    boolean mRequesting;

    public ResetPhoneModel() {

    }

    public ArrayList<CountryCode> getSystemCountries(){
        if (mSystemCountries == null && !mRequesting) {
            mRequesting = true;
            systemCountry();
        }
        return mSystemCountries;
    }

    private void systemCountry() {

        Subscriber<List<CountryCode>> systemCountrySub = new Subscriber<List<CountryCode>>() {
            @Override
            public void onCompleted() {
                mRequesting = false;
            }

            @Override
            public void onError(Throwable e) {
                mRequesting = false;
            }

            @Override
            public void onNext(List<CountryCode> systemCountries) {
                mSystemCountries = new ArrayList<>(systemCountries);
            }
        };
        HttpMethods2.getInstance().systemCountryService(systemCountrySub);
    }
}
