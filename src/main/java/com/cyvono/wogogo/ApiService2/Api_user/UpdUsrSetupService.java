/*
 * Declares a form-encoded POST that sends birthday, country and sex fields and returns the untyped
 * wrapper; a null argument is omitted from the body, so only non-null settings are sent.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdUsrSetupService {

    @FormUrlEncoded
    @POST(Api.API_userUpdUsrSetup)
    Observable<HttpResult_obj>updUsrSetup(@Field(Api.KEY_birthday)final String birthday,
                                          @Field(Api.KEY_country)final String country,
                                          @Field(Api.KEY_sex)final String sex);
}
