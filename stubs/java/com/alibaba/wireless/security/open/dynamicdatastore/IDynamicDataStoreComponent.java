// Replaces SecurityGuard's dynamic data store (outside code, not served): values kept in the app's private
// SharedPreferences.
package com.alibaba.wireless.security.open.dynamicdatastore;

import android.content.SharedPreferences;

public class IDynamicDataStoreComponent {
    private final SharedPreferences prefs;

    public IDynamicDataStoreComponent(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void removeString(String key) {
        prefs.edit().remove(key).commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void removeBoolean(String key) {
        prefs.edit().remove(key).commit();
    }
}
