/*
 * Declares a form-encoded POST to plan/updTripViewCollect that sends gid and mode plus a place's
 * tripX and tripY, country, name and address. It returns the raw HttpResult_obj reply.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdTripViewCollectService {
    @FormUrlEncoded
    @POST("plan/updTripViewCollect")
    Observable<HttpResult_obj> UpdTripViewCollect(@Field("gid") String Id,
                                                  @Field("mode") String mode,
                                                  @Field("tripX") String tripX,
                                                  @Field("tripY") String tripY,
                                                  @Field("tripCountry") String tripCountry,
                                                  @Field("tripName") String tripName,
                                                  @Field("tripAddress")String tripAddress);
}
