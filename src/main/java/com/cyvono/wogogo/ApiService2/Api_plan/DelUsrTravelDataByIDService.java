/*
 * Declares a form-encoded POST to plan/delUsrTravelDataByID sending type and sn, returning the raw
 * HttpResult_obj reply.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DelUsrTravelDataByIDService {

    @FormUrlEncoded
    @POST("plan/delUsrTravelDataByID")
    Observable<HttpResult_obj> DelUsrTravelDataByID(@Field("type") String type,
                                                    @Field("sn") String day);
}
