/*
 * Declares a form-encoded POST that sends the pwd argument under the password field name, not pwd,
 * and returns the wrapper with no payload type.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ResetPasswordService {
    @FormUrlEncoded
    @POST(Api.API_resetPassword)
    Observable<HttpResult_obj> ResetPassword(@Field(Api.KEY_password)final String pwd);

}
