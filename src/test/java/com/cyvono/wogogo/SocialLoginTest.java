/*
 * Signs in through each social button without reaching the providers. tap() opens LoginActivity,
 * clicks the button in SocialLoginFragment and returns the intent it started for a result. Each
 * test then builds the answer a provider would send and feeds it back with receiveResult. answer()
 * serves Google and Twitter and expects SearchActivity with a non-empty auth token. Facebook needs
 * two answers, so its test swaps the SDK executor for a list that queues tasks, builds the login
 * result by reflection, completes the queued /me request through answerMe, and restores the
 * executor.
 */
package com.cyvono.wogogo;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.Function.Fragment.LoginSocial.SocialLoginFragment;
import com.cyvono.wogogo.Model.MyInfo;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook, Google and Twitter sign-in: the button's request is answered here as the provider would answer
 * it (their services can't be reached), then login/communityLogin and goHomePage run for real.
 */
public class SocialLoginTest extends AppHost {

    /**
     * Set by tap() and used by answer() and the Facebook test, so tap() must run first in each
     * test.
     */
    private LoginActivity login;

    /** Taps the provider's button on the login screen and returns the request it started. */
    private Intent tap(int button) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(shown(login, SocialLoginFragment.class).getView().findViewById(button));
        // The next activity started through the application is taken off its queue and dropped;
        // only the for-result request is returned.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(login).getNextStartedActivityForResult().intent;
    }

    private void answer(Intent asked, Intent result) {
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, result);
        next(SearchActivity.class);
        // A non-empty auth token shows that the app's own login call succeeded after the
        // provider's answer.
        assertFalse(MyInfo.getInstance().getAuthToken().isEmpty());
    }

    @Test
    public void googleAnswerSignsIn() {
        Intent asked = tap(R.id.btn_google_login);
        GoogleSignInAccount account = GoogleSignInAccount.create("g-1", "google-id-token", "gus@example.com", "Gus",
                "Gus", "Lee", null, 4102444800L, "g-1", new HashSet<>());
        answer(asked, new Intent().putExtra("googleSignInAccount", account));
        // The app must record this account's login type as 4 and take the email from the account.
        assertEquals(4, MyInfo.getInstance().getLoginType());
        assertEquals("gus@example.com", MyInfo.getInstance().getEmail());
    }

    @Test
    public void twitterAnswerSignsIn() {
        Intent asked = tap(R.id.btn_twitter_login);
        // The extras are those a Twitter auth result carries: token, secret, user id as a long,
        // and screen name.
        answer(asked, new Intent().putExtra("tk", "tw-token").putExtra("ts", "tw-secret")
                .putExtra("user_id", 42L).putExtra("screen_name", "tina"));
        assertEquals(2, MyInfo.getInstance().getLoginType());
    }

    /** Facebook answers twice: the login (through callbackManager), then the Graph /me request the app sends. */
    @Test
    public void facebookAnswerSignsIn() throws Exception {
        Executor sdk = FacebookSdk.getExecutor();
        List<Runnable> queued = new ArrayList<>();
        // The list's add becomes the executor, so SDK background tasks are stored instead of run,
        // letting the test answer the Graph request itself.
        FacebookSdk.setExecutor(queued::add);
        try {
            Intent asked = tap(R.id.btn_facebook_login);
            // The LoginFragment request is read back from the started intent, so the result built
            // below is paired with it.
            Parcelable request = asked.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-1",
                    Arrays.asList("public_profile", "email"), null, null, null, null);
            // LoginClient.Result.createTokenResult is not public, so it is found and invoked by
            // reflection with the request and the token.
            Method result = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult",
                    request.getClass(), AccessToken.class);
            result.setAccessible(true);
            shadowOf(login).receiveResult(asked, Activity.RESULT_OK,
                    new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
            // Idling lets the app handle the login callback and queue its Graph /me task on the
            // list.
            idle(100);
            answerMe(queued, "{\"id\":\"fb-1\",\"name\":\"Fay\",\"email\":\"fay@example.com\"}");
            next(SearchActivity.class);
            assertEquals(1, MyInfo.getInstance().getLoginType());
            assertEquals("fay@example.com", MyInfo.getInstance().getEmail());
        } finally {
            // The executor is restored in finally, so later tests get the SDK's normal background
            // execution even when an assertion fails.
            FacebookSdk.setExecutor(sdk);
        }
    }

    /** Finds the app's Graph /me request among the SDK's queued tasks and hands it Facebook's answer. */
    private static void answerMe(List<Runnable> queued, String json) throws Exception {
        // The GraphResponse constructor taking request, connection, raw body and parsed JSON is
        // not public; it is opened so a response can be built with no connection.
        Constructor<GraphResponse> response = GraphResponse.class.getDeclaredConstructor(GraphRequest.class,
                HttpURLConnection.class, String.class, JSONObject.class);
        response.setAccessible(true);
        for (Runnable task : queued) {
            // Each queued task is taken as an inner instance of GraphRequestAsyncTask: this$0
            // gives the outer task, whose requests field holds the batch. A task of any other
            // class makes getDeclaredField throw NoSuchFieldException.
            Field outer = task.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            Field batch = com.facebook.GraphRequestAsyncTask.class.getDeclaredField("requests");
            batch.setAccessible(true);
            for (GraphRequest me : (List<GraphRequest>) batch.get(outer.get(task))) {
                // The app's /me request is recognized by the large picture in its fields
                // parameter.
                if (me.getParameters().getString("fields", "").contains("picture.type(large)")) {
                    // The callback runs on the test thread with the JSON answer, as the SDK would
                    // once the request completed.
                    me.getCallback().onCompleted(response.newInstance(me, null, json, new JSONObject(json)));
                    return;
                }
            }
        }
        // Reached only when no queued task held such a request.
        throw new AssertionError("no Graph /me request");
    }
}
