/*
 * Declares a form-encoded POST to plan/updUsrTravelByID that sends type and mid plus extra
 * key-value pairs from a map.
 */
package com.cyvono.wogogo.ApiService2.Api_plan;

import com.cyvono.wogogo.ApiService2.Kit.HttpResult_obj;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdUsrTravelByIDService {

    @FormUrlEncoded
    @POST("plan/updUsrTravelByID")
    Observable<HttpResult_obj> UpdUsrTravelByID(@Field("type") String type,
                                                @Field("mid") String Id,
                                                @FieldMap Map<String, String> map
                                                );
}
