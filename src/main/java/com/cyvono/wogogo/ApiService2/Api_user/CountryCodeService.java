/*
 * Declares a POST with no body that fetches a wrapped list of CountryCode; with no fields, it
 * cannot be marked form-encoded.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean2.CountryCode;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface CountryCodeService {

    @POST(Api.API_countryCode)
    Observable<HttpResult_obj<List<CountryCode>>> SystemCountry();
}
