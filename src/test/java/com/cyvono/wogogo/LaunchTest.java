/*
 * Checks where the splash screen routes at launch: with no stored sign-in it is expected to start
 * LoginActivity, and after signIn it is expected to start SearchActivity.
 */
package com.cyvono.wogogo;

import com.cyvono.wogogo.Function.Activity.LoginActivity.LoginActivity;
import com.cyvono.wogogo.Function.Activity.SearchStepsActivity.SearchActivity;
import com.cyvono.wogogo.Function.Activity.SplashActivity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppHost {

    @Test
    public void startWithoutTokenGoesToLogin() {
        // Building the splash alone triggers the route; next checks which activity it started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity.class);
    }

    @Test
    public void startWithTokenGoesToSearch() {
        signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(SearchActivity.class);
    }
}
