/*
 * Declares a form-encoded POST to plan/updUsrTravelPlan that sends type and mid with tripName and
 * tripDay values, returning the raw HttpResult_obj reply.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdUsrTravelPlanService {

    @FormUrlEncoded
    @POST("plan/updUsrTravelPlan")
    Observable<HttpResult_obj> UpdUsrTravelPlan(@Field("type") String type,
                                                @Field("mid") String Id,
                                                @Field("tripName") String key,
                                                @Field("tripDay") String content
    );
}
