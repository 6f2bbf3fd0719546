/*
 * Declares a form-encoded POST that sends a uuid field and parses the whole response body as
 * GetUsrIDByUUID, without the HttpResult_obj wrapper.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.GsonBean2.GetUsrIDByUUID;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GetUsrIDByUUIDService {

    @FormUrlEncoded
    @POST(Api.API_getUsrIDByUUID)
    Observable<GetUsrIDByUUID> getUsrIDByUUID(@Field(Api.KEY_uuid)final String uuid);
}
