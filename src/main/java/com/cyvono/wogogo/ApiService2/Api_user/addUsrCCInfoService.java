/*
 * Declares a form-encoded POST to API_addUsrCCInfo that sends five string values and returns the
 * wrapper with a String payload.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface addUsrCCInfoService {

    @FormUrlEncoded
    @POST(Api.API_addUsrCCInfo)
    Observable<HttpResult_obj<String>> addCreditCard(@Field(Api.KEY_DN3N)final String DN3N,
                                                     @Field(Api.KEY_KFD8)final String KFD8,
                                                     @Field(Api.KEY_HFDP)final String HFDP,
                                                     @Field(Api.KEY_U4QJ)final String U4QJ,
                                                     @Field(Api.KEY_Q6QP)final String Q6QP);


}
