// Stand-in for Firebase Instance ID (not served): a push token made once per install and kept in the app's preferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            Application app = ActivityThread.currentApplication();
            SharedPreferences sp = app == null ? null : app.getSharedPreferences("firebase_iid", 0);
            token = sp == null ? null : sp.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                if (sp != null) {
                    sp.edit().putString("token", token).apply();
                }
            }
        }
        return token;
    }
}
