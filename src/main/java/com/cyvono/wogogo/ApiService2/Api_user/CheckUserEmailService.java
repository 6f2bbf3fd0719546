/*
 * Declares a form-encoded POST that sends one email field and returns the wrapper with a String
 * payload, delivered as an RxJava 1 Observable.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CheckUserEmailService {

    @FormUrlEncoded
    @POST(Api.API_checkUserEmail)
    Observable<HttpResult_obj<String>> CheckUserEmail(@Field(Api.KEY_email)final String userEmail);
}
