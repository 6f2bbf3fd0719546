/*
 * Declares one form-encoded POST to API_getUsrDeviceID that sends four string fields and returns
 * the wrapper with no payload type.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetUsrDevuceIDService {

    @FormUrlEncoded
    @POST(Api.API_getUsrDeviceID)
    Observable<HttpResult_obj> getUsrDevuceID(@Field(Api.KEY_deviceId)final String DevuceID,
                                              @Field(Api.KEY_type)final String type,
                                              @Field(Api.KEY_mode)final String mode,
                                              @Field(Api.KEY_lang)final String lang);
}
