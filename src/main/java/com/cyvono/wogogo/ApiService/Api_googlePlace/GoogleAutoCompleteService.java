/*
 * Retrofit GET for Google Places autocomplete suggestions, sending key, language and the partial
 * input text as query parameters and parsing the reply into GoogleAutoCompleteBean.
 */
package com.cyvono.wogogo.ApiService.Api_googlePlace;

import com.cyvono.wogogo.GsonBean.GoogleAutoCompleteBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoogleAutoCompleteService {
    @GET("/maps/api/place/autocomplete/json?")
    Observable<GoogleAutoCompleteBean> GetAutoComplete(
            @Query("key") String key,
            @Query("language") String language,
            @Query("input") String input
    );
}
