/*
 * Tracks search-step state, namely whether a search is running and whether it is the first search
 * step, in a private preferences file. getInstances lazily creates one shared instance, and getSp
 * opens and caches the file on first use.
 */
package com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvono.wogogo.MyApplication;

public class WogogoSettingSP extends SharePreference {
    
    
    private static WogogoSettingSP ourInstance;
    private        SharedPreferences sp = null;
    
    private static String getSpName() {
        String SP_Name = "Wogogo_search_step_info";
        return SP_Name;
    }
    
    public static final String KEY_Is_Searching = "isSearching";
    
    public static final String KEY_Is_First_Search_Step = "isFirstSearch";
    
    
    @Override
    SharedPreferences getSp() {
        if (sp == null) {
            sp = MyApplication.getAppContext().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        }
        return sp;
    }
    
    public static WogogoSettingSP getInstances() {
        if (ourInstance == null) {
            // The lock taken here is LoginUserInfoSP's class object, which that class's own
            // getInstances also locks on.
            synchronized (LoginUserInfoSP.class) {
                if (ourInstance == null) {
                    ourInstance = new WogogoSettingSP();
                }
            }
        }
        return ourInstance;
    }
}
