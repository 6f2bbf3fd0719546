/*
 * Retrofit form POST of Email and Lang; with no leading slash the path resolves relative to the
 * base URL, and the reply arrives as HttpResult_without_net.
 */
package com.cyvono.wogogo.ApiService.Api_login;

import com.cyvono.wogogo.ApiService.Kit.HttpResult_without_net;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ForgotPasswordService {


    @FormUrlEncoded
    @POST("LOGIN/ForgotPassword")
    Observable<HttpResult_without_net<String>> ForgotPassword(
            @Field("Email") String email,
            @Field("Lang") String lang
    );

}
