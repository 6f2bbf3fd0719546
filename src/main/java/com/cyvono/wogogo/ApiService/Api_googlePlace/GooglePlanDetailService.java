/*
 * Retrofit GET for Google Place Details of one placeid in a given language, parsed into
 * GooglePlaceDetailBean and called from HttpMethods.getPlaceDetail.
 */
package com.cyvono.wogogo.ApiService.Api_googlePlace;

import com.cyvono.wogogo.GsonBean.GooglePlaceDetailBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GooglePlanDetailService {
    @GET("/maps/api/place/details/json?")
    Observable<GooglePlaceDetailBean> GetPlanningDetail(
            @Query("key") String key,
            @Query("placeid") String placeid,
            @Query("language") String language
            );
}
