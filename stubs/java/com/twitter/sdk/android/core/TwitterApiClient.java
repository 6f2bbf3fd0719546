// Stand-in for Twitter Kit 2.x TwitterApiClient (not served): no Twitter server here; verify_credentials answers with the session's own user (401 without a session).
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return (includeEntities, skipStatus) -> new VerifyCall();
    }

    private class VerifyCall implements Call<User> {
        private boolean executed, canceled;

        /**
         * This stub lets execute and enqueue run any number of times on one call, unlike Retrofit,
         * which throws IllegalStateException when a call that was already executed is run again.
         */
        @Override
        public Response<User> execute() {
            executed = true;
            return session == null ? Response.<User>error(401, ResponseBody.create(null, ""))
                    : Response.success(new User(session.getUserId(), session.getUserName(), session.getUserName(), null, null));
        }

        @Override
        public void enqueue(final retrofit2.Callback<User> callback) {
            final Response<User> response = execute();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!canceled) {
                    callback.onResponse(this, response);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new VerifyCall();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("http://localhost/1.1/account/verify_credentials.json").build();
        }
    }
}
