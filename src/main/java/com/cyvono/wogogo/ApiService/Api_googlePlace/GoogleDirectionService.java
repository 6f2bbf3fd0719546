/*
 * Retrofit GET for Google Directions from origin to destination with a travel mode; it returns a
 * cold Observable that sends nothing until HttpMethods.getDirection subscribes to it.
 */
package com.cyvono.wogogo.ApiService.Api_googlePlace;

import com.cyvono.wogogo.GsonBean.GoogleDirectionBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleDirectionService {
    @GET("/maps/api/directions/json?")
    Observable<GoogleDirectionBean> GetDirection(
            @Query("key") String key,
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("mode") String mode
    );
}
