/*
 * Retrofit POST with no body to System/getSystemCountry, yielding the country list wrapped in
 * HttpResult_obj.
 */
package com.cyvono.wogogo.ApiService.Api_setting;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.SystemCountry;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface SystemCountryService {

     @POST("System/getSystemCountry")
     Observable<HttpResult_obj<List<SystemCountry>>> SystemCountry();

}
