/*
 * Retrofit GET for Google Places text search by free-text query and types; pagetoken asks for a
 * following page, null parameters are omitted, and HttpMethods.getPlaceTextSearch calls it.
 */
package com.cyvono.wogogo.ApiService.Api_googlePlace;

import com.cyvono.wogogo.GsonBean.GoogleTextSearchBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GooglePlaceTextSearchService {
    @GET("/maps/api/place/textsearch/json?")
    Observable<GoogleTextSearchBean> GetTextSearch(
            @Query("key") String key,
            @Query("language") String language,
            @Query("query") String query,
            @Query("types") String types,
            @Query("pagetoken") String pagetoken
    );
}
