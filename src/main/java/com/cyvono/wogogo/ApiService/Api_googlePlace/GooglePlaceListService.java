/*
 * Retrofit GET for Google Places nearby search around location within radius, filtered by types
 * and name; HttpMethods.getPlaceList supplies pagetoken for later pages, and Retrofit leaves any
 * null parameter out of the URL.
 */
package com.cyvono.wogogo.ApiService.Api_googlePlace;

import com.cyvono.wogogo.GsonBean.GooglePlaceListBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GooglePlaceListService {
    @GET("/maps/api/place/nearbysearch/json?")
    Observable<GooglePlaceListBean> GetPlanningList(
            @Query("key") String key,
            @Query("language") String language,
            @Query("location") String location,
            @Query("radius") String radius,
            @Query("types") String types,
            @Query("name") String name,
            @Query("pagetoken") String pagetoken
    );
}
