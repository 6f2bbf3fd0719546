/*
 * Persists the unread-message entry under a single key in its own private preferences file.
 * getInstances returns one lazily created shared instance, and getSp opens the file through the
 * application context the first time it is needed and reuses that handle afterwards.
 */
package com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvono.wogogo.MyApplication;

public class UnReadMessageSP extends SharePreference {
    
    private static UnReadMessageSP ourInstance;
    private        SharedPreferences sp = null;
    
    private static String getSpName() {
        String SP_Name = "UnReadMessage";
        return SP_Name;
    }
    
    /**
     * The key string is spelled as stored; renaming it would leave existing saved values
     * unreachable.
     */
    public static final String KEY_UnReadMassage = "unReadMassage";
    
    
    
    @Override
    SharedPreferences getSp() {
        if (sp == null) {
            sp = MyApplication.getAppContext().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        }
        return sp;
    }
    
    private UnReadMessageSP() {
    }
    
    public static UnReadMessageSP getInstances() {
        if (ourInstance == null) {
            synchronized (UnReadMessageSP.class) {
                if (ourInstance == null) {
                    ourInstance = new UnReadMessageSP();
                }
            }
        }
        return ourInstance;
    }
}
