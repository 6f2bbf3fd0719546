/*
 * Declares a form-encoded POST to plan/viewUsrTravelByID sending type and mid. The reply is parsed
 * into HttpResult_obj wrapping GetUsrTravelByIDBean, the same payload GetUsrTravelByID returns.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ViewUsrTravelByIDService {

    @FormUrlEncoded
    @POST("plan/viewUsrTravelByID")
    Observable<HttpResult_obj<GetUsrTravelByIDBean>> ViewUsrTravelByID(@Field("type") String type,
                                                                       @Field("mid") String Id);

}
