/*
 * Retrofit call posting a tour-guide UId and funtype as form fields; the leading slash makes the
 * path resolve from the host root, ignoring any base URL path.
 */
package com.cyvono.wogogo.ApiService.Api_User;

import com.cyvono.wogogo.ApiService.Kit.HttpResult_without_net;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface updCollectionGuidesService {
    @FormUrlEncoded
    @POST("/api/User/updCollectList")
    Observable<HttpResult_without_net<String>> updCollectionGuides(
            @Field("TourGuide_UId") String tourGuideUId,
            @Field("funtype") String funType
    );
}
