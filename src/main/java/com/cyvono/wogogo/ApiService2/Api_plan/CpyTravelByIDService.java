/*
 * Declares a form-encoded POST to plan/cpyTravelByID carrying mode, type and mid fields. The raw
 * HttpResult_obj reply exposes no typed payload.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CpyTravelByIDService {
    @FormUrlEncoded
    @POST("plan/cpyTravelByID")
    Observable<HttpResult_obj>CpyTravelByID(@Field("mode") String mode,@Field("type") String type,
                                                          @Field("mid") String mid);
}
