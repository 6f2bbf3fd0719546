/*
 * Declares a form-encoded POST that sends a type value under the funtype field, not KEY_type,
 * together with a tid, and returns the wrapper with no payload type.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdCollectListService {

    @FormUrlEncoded
    @POST(Api.API_userUpdCollectList)
    Observable<HttpResult_obj> UpdCollectList(@Field(Api.KEY_funtype)final String type,
                                              @Field(Api.KEY_tid)final String tid);
}
