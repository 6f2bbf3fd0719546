/*
 * Sends a GET through one shared OkHttpClient and hands the outcome to an ApiCallback on the main
 * looper. get reads the base origin from a string resource through MyApplication.getAppContext, so
 * it works only after the application's onCreate has run.
 */
package com.cyvono.wogogo.OkHttp;

import android.os.Handler;
import android.os.Looper;

import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET whose callbacks run on the main thread. The URL's scheme, host and port are
 * replaced by the google_api_base_url setting; path and query are kept.
 */
public class OkHttpCallApi {

    /**
     * Static, so every instance shares one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Per instance; callbacks are posted to the main thread's looper, never run on OkHttp's
     * threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ApiCallback {
        void onSuccess(String response);

        void onError(String msg);
    }

    public void get(String url, final ApiCallback callback) {
        // Both this setting and url must be absolute http or https URLs, because HttpUrl.parse
        // returns null otherwise.
        HttpUrl base = HttpUrl.parse(MyApplication.getAppContext().getString(R.string.google_api_base_url));
        // base.port() gives the scheme's default port (80 or 443) when the setting names none.
        HttpUrl target = HttpUrl.parse(url).newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
        client.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // e.getMessage() can be null, so onError may receive null.
                mainHandler.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here on OkHttp's background thread, because string() performs the I/O and
                // consumes the body; both branches then post the same text.
                final String body = response.body().string();
                final int code = response.code();
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callback.onSuccess(body));
                } else {
                    // For example, a 404 with body "not found" reaches onError as "404 not found".
                    mainHandler.post(() -> callback.onError(code + " " + body));
                }
            }
        });
    }
}
