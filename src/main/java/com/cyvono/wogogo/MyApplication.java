/*
 * Application subclass that stores the application context in a static field and starts the
 * SendBird, Facebook and Fox SDKs once at process start, using the constants below.
 */
package com.cyvono.wogogo;

import android.app.Application;
import android.content.Context;

import co.cyberz.fox.FoxConfig;

import com.facebook.FacebookSdk;
import com.sendbird.android.SendBird;

public class MyApplication extends Application {

    private static final String SENDBIRD_APP_ID = "YOUR_SENDBIRD_APP_ID";
    private static final int FOX_APP_ID = 0;
    private static final String FOX_APP_KEY = "YOUR_FOX_APP_KEY";
    private static final String FOX_APP_SALT = "YOUR_FOX_APP_SALT";

    /**
     * Null until onCreate runs; OkHttpCallApi reads it through getAppContext.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the SendBird and Facebook calls receive it and getAppContext works from
        // here on.
        context = getApplicationContext();

        SendBird.init(SENDBIRD_APP_ID, context);
        FacebookSdk.sdkInitialize(context);
        new FoxConfig(this, FOX_APP_ID, FOX_APP_KEY, FOX_APP_SALT).activate();
    }

    public static Context getAppContext() {
        return context;
    }
}
