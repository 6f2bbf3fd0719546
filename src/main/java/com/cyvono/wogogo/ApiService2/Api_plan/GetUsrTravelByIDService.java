/*
 * Declares a form-encoded POST to plan/getUsrTravelByID that sends type and mid. It yields
 * HttpResult_obj wrapping GetUsrTravelByIDBean, the payload type that GetSysTripByID and
 * ViewUsrTravelByID also return.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetUsrTravelByIDService {

    @FormUrlEncoded
    @POST("plan/getUsrTravelByID")
    Observable<HttpResult_obj<GetUsrTravelByIDBean>> GetUsrTravelByID(@Field("type") String type,
                                                                      @Field("mid") String Id);
}
