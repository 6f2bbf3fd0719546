/*
 * Declares one form-encoded POST that sends fun, phoneArea, phone, verCode and lang and returns
 * the wrapper typed with ResetPhoneBean.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;
import com.cyvono.wogogo.GsonBean2.ResetPhoneBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ResetPhoneService {

    @FormUrlEncoded
    @POST(Api.API_userResetPhone)
    Observable<HttpResult_obj<ResetPhoneBean>> ResetPhone(@Field(Api.KEY_fun)final String fun,
                                                          @Field(Api.KEY_phoneArea)final String phoneArea,
                                                          @Field(Api.KEY_phone)final String phone,
                                                          @Field(Api.KEY_verCode)final String verCode,
                                                          @Field(Api.KEY_lang)final String lang);

}
