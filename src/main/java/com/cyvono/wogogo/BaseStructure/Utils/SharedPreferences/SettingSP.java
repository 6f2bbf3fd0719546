/*
 * Stores the app language, language id and picture domain name in the private preferences file
 * named setting. getInstances creates one shared instance under a class lock. getSp opens and
 * caches the file through the application context on first use.
 */
package com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvono.wogogo.MyApplication;

public class SettingSP extends SharePreference {

    private static SettingSP ourInstance;
    private        SharedPreferences sp = null;
    
    private static String getSpName() {
        String SP_Name = "setting";
        return SP_Name;
    }
    
    public static final String KEY_App_Lang = "app_lang";
    public static final String KEY_App_Lang_id = "app_lang_id";
    public static final String KEY_Pic_Domain_Name = "picDomainName";
    
    
    
    @Override
    SharedPreferences getSp() {
        if (sp == null) {
            sp = MyApplication.getAppContext().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        }
        return sp;
    }
    
    private SettingSP() {
    }
    
    public static SettingSP getInstances() {
        if (ourInstance == null) {
            synchronized (SettingSP.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from creating two instances.
                if (ourInstance == null) {
                    ourInstance = new SettingSP();
                }
            }
        }
        return ourInstance;
    }
}
