/*
 * Declares a form-encoded POST to plan/delUsrTravelByID that sends type and mid and returns the
 * raw HttpResult_obj reply.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DelUsrTravelByIDService {

    @FormUrlEncoded
    @POST("plan/delUsrTravelByID")
    Observable<HttpResult_obj> DelUsrTravelByID(@Field("type") String type,
                                                @Field("mid") String Id);
}
