/*
 * Retrofit GET for Google Places query autocomplete with key, language and input; its response
 * parses into the same GoogleAutoCompleteBean that GoogleAutoCompleteService uses.
 */
package com.cyvono.wogogo.ApiService.Api_googlePlace;

import com.cyvono.wogogo.GsonBean.GoogleAutoCompleteBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleQueryAutoCompleteService {
    @GET("/maps/api/place/queryautocomplete/json?")
    Observable<GoogleAutoCompleteBean> QueryAutoComplete(
            @Query("key") String key,
            @Query("language") String language,
            @Query("input") String input
    );
}
