/*
 * Declares a form-encoded POST to plan/delUsrTravelDayByID that sends type, mid and day fields and
 * returns the raw HttpResult_obj reply.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DelUsrTravelDayByIDService {

    @FormUrlEncoded
    @POST("plan/delUsrTravelDayByID")
    Observable<HttpResult_obj> DelUsrTravelDayByID(@Field("type") String type,
                                                  @Field("mid") String ID,
                                                  @Field("day") String day);
}
