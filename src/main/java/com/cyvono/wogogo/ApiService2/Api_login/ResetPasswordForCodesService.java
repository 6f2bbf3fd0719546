/*
 * Declares a Retrofit call that posts email, code and grant_type to the reset-by-code path; the
 * body converts straight to a String, without HttpResult_obj.
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ResetPasswordForCodesService {
    @FormUrlEncoded
    @POST("login/resetPasswordForCodes")
    Observable<String> ResetPasswordForCodes(
            @Field("email") String email,
            @Field("code") String code,
            @Field("grant_type")  String grant_type
    );
}
