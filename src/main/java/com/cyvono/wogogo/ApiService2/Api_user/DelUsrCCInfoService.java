/*
 * Declares one form-encoded POST that sends a single ID field to the API_delUsrCCInfo path, under
 * the method name DelUsrTravelByID.
 */
package com.cyvono.wogogo.ApiService2.Api_user;

import com.cyvono.wogogo.ApiService2.Kit.Api;
import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface DelUsrCCInfoService {

    @FormUrlEncoded
    @POST(Api.API_delUsrCCInfo)
    Observable<HttpResult_obj> DelUsrTravelByID(@Field(Api.KEY_ID) final String ID);
}
