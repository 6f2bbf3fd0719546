/*
 * Declares one form-encoded POST that sends fun, email, verCode and lang and returns the wrapper
 * typed with ResetEmailBean.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean2.ResetEmailBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ResetEmailService {
    @FormUrlEncoded
    @POST(Api.API_resetEmail)
    Observable<HttpResult_obj<ResetEmailBean>> ResetEmail(@Field(Api.KEY_fun)final String fun,
                                                          @Field(Api.KEY_email)final String email,
                                                          @Field(Api.KEY_verCode)final String verCode,
                                                          @Field(Api.KEY_lang)final String lang);

}
