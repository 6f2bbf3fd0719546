/*
 * Declares a form-encoded POST to plan/getSysTripByID that sends only mid. The reply is parsed
 * into HttpResult_obj wrapping GetUsrTravelByIDBean, with no type field sent.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean.GetUsrTravelByIDBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetSysTripByID {

        @FormUrlEncoded
        @POST("plan/getSysTripByID")
        Observable<HttpResult_obj<GetUsrTravelByIDBean>>GetSysTripByID(@Field("mid") String Id);
}
