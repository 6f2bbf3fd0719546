/*
 * Declares the Retrofit call that creates a user travel plan. It is a form-encoded POST to
 * plan/addUsrTravelPlan, and the parsed AddUsrTravelPlanBean arrives through an RxJava Observable.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.GsonBean.AddUsrTravelPlanBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddUsrTravelPlanService {

    @FormUrlEncoded
    @POST("plan/addUsrTravelPlan")
    Observable<AddUsrTravelPlanBean>  AddUsrTravelPlan(@Field("type") String lang,
                                                       @Field("tripName") String name,
                                                       @Field("tripDay") String day);
}
