/*
 * Declares a form-encoded POST to plan/updTravelFavor carrying type, mid and mode fields,
 * returning the raw HttpResult_obj reply.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdTravelFavorService {
    @FormUrlEncoded
    @POST("plan/updTravelFavor")
    Observable<HttpResult_obj> UpdTravelFavor(@Field("type") String type,
                                               @Field("mid") String Id,
                                               @Field("mode") String mode
                                                );
}
