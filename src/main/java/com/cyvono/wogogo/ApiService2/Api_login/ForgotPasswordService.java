/*
 * Declares a Retrofit call that posts email and lang as form fields to the forgot password path
 * and emits the wrapped result.
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ForgotPasswordService {
    @FormUrlEncoded
    @POST("login/forgotPassword")
    Observable<HttpResult_obj> forgotPasswordService(
            @Field("email") String email,
            @Field("lang") String lang
    );
}
