/*
 * Declares a form-encoded POST to plan/getUsrTravelDayByID sending type and mid.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetUserTravelByID;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetUsrTravelDayByIDService {

        @FormUrlEncoded
        @POST("plan/getUsrTravelDayByID")
        Observable<HttpResult_obj<GetUserTravelByID>>GetUsrTravelDayByID(@Field("type") String type,
                                                                         @Field("mid") String Id);
}
