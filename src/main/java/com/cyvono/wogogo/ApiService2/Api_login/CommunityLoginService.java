/*
 * Declares the Observable form of the community login post; the request goes out only when
 * something subscribes, and the reply converts to GetToken.
 */
package com.cyvono.wogogo.ApiService2.Api_login;

import com.cyvono.wogogo.GsonBean2.GetToken;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommunityLoginService {
    /**
     * A null argument leaves its field out of the form body.
     */
    @FormUrlEncoded
    @POST("login/communityLogin")
    Observable<GetToken> communityLoginService(
            @Field("token") String token,
            @Field("tokenSecret") String tokenSecret,
            @Field("type") String type,
            @Field("mail") String mail,
            @Field("deviceType") String deviceType,
            @Field("grant_type") String grant_type);
}
