/*
 * Declares a Retrofit call that posts email, first name, last name and pwd as form fields and
 * emits an HttpResult_obj whose payload is a String.
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RegisterService {
    @FormUrlEncoded
    @POST("login/register")
    Observable<HttpResult_obj<String>> registerService(
            @Field("email") String email,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("pwd") String pwd);
}
