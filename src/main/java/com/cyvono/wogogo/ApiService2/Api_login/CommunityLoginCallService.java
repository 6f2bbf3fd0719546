/*
 * Declares a Retrofit Call that posts six community login form fields and converts the reply to
 * GetToken; callers run it with execute() or enqueue().
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import com.cyvono.wogogo.GsonBean2.GetToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommunityLoginCallService {
    /**
     * The path and fields are the same as in CommunityLoginService; only the return type differs.
     */
    @FormUrlEncoded
    @POST("login/communityLogin")
    Call<GetToken> communityLoginService(
            @Field("token") String token,
            @Field("tokenSecret") String tokenSecret,
            @Field("type") String type,
            @Field("mail") String mail,
            @Field("deviceType") String deviceType,
            @Field("grant_type") String grant_type);
}
