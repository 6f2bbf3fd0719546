/*
 * Declares a form-encoded POST to plan/chkTripViewFavor that sends one gid field and yields
 * HttpResult_obj wrapping a ChkTripViewFavorBean.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.ChkTripViewFavorBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChkTripViewFavorService {
    @FormUrlEncoded
    @POST("plan/chkTripViewFavor")
    Observable<HttpResult_obj<ChkTripViewFavorBean>> ChkTripViewFavor(@Field("gid") String Id);
}
