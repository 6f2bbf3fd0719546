/*
 * Typed read and write wrappers over a SharedPreferences file that each subclass supplies through
 * getSp. Writes use apply, so reads see them at once while they reach disk in the background.
 */
package com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences;

import android.content.SharedPreferences;

public abstract class SharePreference {

    abstract SharedPreferences getSp();

    public String getString(String key, String defValue) {
        // defValue is returned when the key is missing; a key stored with a different type throws
        // ClassCastException.
        return getSp().getString(key, defValue);
    }

    public void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public void clear() {
        getSp().edit().clear().apply();
    }

    public void clearAll() {
        clear();
    }
}
