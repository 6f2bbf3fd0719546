/*
 * Creates Retrofit clients for the app server at Api.getBaseApiUrlPhp(). Every overload funnels
 * into the token version, which adds an Authorization header only when the value is non-empty.
 */
package com.cyvono.wogogo.ApiService2.Kit;

import android.text.TextUtils;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the app server's Retrofit services. A non-empty authToken goes out as the Authorization
 * header; account and password go out as Basic credentials (login/getToken).
 */
public class ServiceGeneratorAuthServer {

    /**
     * Shared base client; newBuilder copies its settings and shares its connection pool, so the
     * per-call clients stay light.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    public static <S> S createService(Class<S> serviceClass, String account, String password) {
        // Credentials.basic yields "Basic " followed by the Base64 of account:password, which is
        // sent as the header value.
        return createService(serviceClass, Credentials.basic(account, password));
    }

    public static <S> S createService(Class<S> serviceClass, final String authToken) {
        OkHttpClient.Builder httpClient = client.newBuilder();
        if (!TextUtils.isEmpty(authToken)) {
            httpClient.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", authToken).build()));
        }
        return new Retrofit.Builder()
                .baseUrl(Api.getBaseApiUrlPhp())
                .client(httpClient.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
