/*
 * Declares a Retrofit call that posts ver and type to the setup path and converts the reply
 * straight into TourSetupBean, with no HttpResult_obj wrapper.
 */
package com.cyvono.wogogo.ApiService2.Api_init;

import com.cyvono.wogogo.GsonBean.TourSetupBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TourSetup {
    @FormUrlEncoded
    @POST("init/androidSetup")
    Observable<TourSetupBean> TourSetup(@Field("ver") String ver, @Field("type") String type);
}
