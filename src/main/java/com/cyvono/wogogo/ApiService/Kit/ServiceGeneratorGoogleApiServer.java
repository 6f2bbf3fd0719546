/*
 * Turns a Retrofit service interface into a working client for the Google web API, with RxJava
 * call adapting and Gson JSON parsing. It builds a new Retrofit on every call and sends no auth
 * header.
 */
package com.cyvono.wogogo.ApiService.Kit;

import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Google web API services against the google_api_base_url setting.
 */
public class ServiceGeneratorGoogleApiServer {

    public static <S> S createService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(MyApplication.getAppContext().getString(R.string.google_api_base_url))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
