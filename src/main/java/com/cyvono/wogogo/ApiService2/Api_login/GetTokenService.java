/*
 * Declares the Observable form of the token request; it posts grant_type only when subscribed and
 * emits a GetToken.
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import com.cyvono.wogogo.GsonBean2.GetToken;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetTokenService {
    @FormUrlEncoded
    @POST("login/getToken")
    Observable<GetToken> getToken(@Field("grant_type") String grant_type);
}
