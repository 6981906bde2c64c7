/*
 * Gives static get, put and remove of string and int values in named private SharedPreferences,
 * opening each file through the context held by LogEnv and memoizing it in a static map. When
 * LogEnv has no context, reads return the caller's default and writes and removals return false.
 * Writes use commit, so they are persisted before the call returns.
 */
package com.alipay.android.phone.inside.log.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.inside.log.env.LogEnv;

import java.util.HashMap;
import java.util.Map;

public class PrefsCache {
    /**
     * Created lazily; once a name is cached its SharedPreferences is reused even if the LogEnv
     * context later changes. A lookup made while the context is null is not cached, so a later
     * call tries again.
     */
    private static Map<String, SharedPreferences> preferencesMap;

    public PrefsCache() {
    }

    private static SharedPreferences getPreferences(String name) {
        SharedPreferences preferences = null;
        if (preferencesMap == null) {
            preferencesMap = new HashMap<>();
        }

        if (preferencesMap.containsKey(name)) {
            preferences = preferencesMap.get(name);
        } else if (LogEnv.getInstance().getContext() != null) {
            preferences = LogEnv.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            preferencesMap.put(name, preferences);
        }

        return preferences;
    }

    public static boolean putString(String name, String key, String value) {
        SharedPreferences preferences = getPreferences(name);
        if (preferences != null) {
            // Returns true whenever the preferences exist; the result of commit is ignored here,
            // unlike in removeKey.
            preferences.edit().putString(key, value).commit();
            return true;
        } else {
            return false;
        }
    }

    public static boolean putInt(String name, String key, int value) {
        SharedPreferences preferences = getPreferences(name);
        if (preferences != null) {
            preferences.edit().putInt(key, value).commit();
            return true;
        } else {
            return false;
        }
    }

    public static String getString(String name, String key, String defValue) {
        SharedPreferences preferences = getPreferences(name);
        return preferences != null ? preferences.getString(key, defValue) : defValue;
    }

    public static int getInt(String name, String key, int defValue) {
        SharedPreferences preferences = getPreferences(name);
        return preferences != null ? preferences.getInt(key, defValue) : defValue;
    }

    public static boolean removeKey(String name, String key) {
        SharedPreferences preferences = getPreferences(name);
        // Here the commit result is passed back, so a failed disk write returns false.
        return preferences != null ? preferences.edit().remove(key).commit() : false;
    }
}
