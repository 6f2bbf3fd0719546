/*
 * Retrofit form POST to User/updUserSetup carrying the user's picture, birthday, country and sex,
 * answered with an HttpResult_without.
 */
package com.cyvono.wogogo.ApiService.Api_setting;

import com.cyvono.wogogo.ApiService.Kit.HttpResult_without;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdUserSetupService {


    /**
     * Parameter names differ from the wire names: age is sent as birthday and gender as sex.
     */
    @FormUrlEncoded
    @POST("User/updUserSetup")
    Observable<HttpResult_without<String>> UpdUserSetup(
            @Field("user_pic") String user_pic,
            @Field("birthday") String age,
            @Field("country") String country,
            @Field("sex") String gender
    );

}
