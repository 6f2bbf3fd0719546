/*
 * Declares the Call form of the token request, which sends only grant_type and converts the reply
 * to GetToken.
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import com.cyvono.wogogo.GsonBean2.GetToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetTokenCallService {
    @FormUrlEncoded
    @POST("login/getToken")
    Call<GetToken> getToken(@Field("grant_type") String grant_type);
}
