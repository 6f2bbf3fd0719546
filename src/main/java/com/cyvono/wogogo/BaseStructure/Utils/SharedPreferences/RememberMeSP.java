/*
 * Keeps the remembered login account, password and remember-me flag in a separate private
 * preferences file. getInstances creates the one shared instance under a class lock, and getSp
 * opens the file through the application context on first use.
 */
package com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvono.wogogo.MyApplication;

public class RememberMeSP extends SharePreference {
    
    private static RememberMeSP ourInstance;
    private SharedPreferences sp = null;
    
    private static String getSpName() {
        String SP_Name = "remember_me";
        return SP_Name;
    }
    
    public static final String KEY_Account = "account";
    public static final String KEY_Password = "password";
    public static final String KEY_Remember_me = "rememberMe";
    
    
    @Override
    SharedPreferences getSp() {
        // Opened lazily, so the application context is only needed on first access and the handle
        // is reused afterwards.
        if (sp == null) {
            sp = MyApplication.getAppContext().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        }
        return sp;
    }
    
    private RememberMeSP() {
    }
    
    public static RememberMeSP getInstances() {
        if (ourInstance == null) {
            synchronized (RememberMeSP.class) {
                if (ourInstance == null) {
                    ourInstance = new RememberMeSP();
                }
            }
        }
        return ourInstance;
    }
}
