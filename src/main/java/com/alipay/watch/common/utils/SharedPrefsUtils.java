/*
 * Wraps SharedPreferences with a per-file cache and a naming scheme that keeps data apart by
 * binding state. Names in cacheFileNames map to themselves. Other names get a "Visitor_" prefix
 * while the device is unbound, or a hashed prefix once it is bound and a bind version exists.
 * Getters return the caller's default when no preferences object is available. Writers use apply,
 * so they return before the data reaches disk. The cache and the prefix are plain static fields
 * with no synchronization.
 */
package com.alipay.watch.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.inside.security.util.RandomHashUtil;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.text.StringUtils;

public class SharedPrefsUtils {

    /**
     * Keyed by the real file name after prefixing, so a visitor file and a user file with the same
     * logical name get separate entries. Created lazily on first access.
     */
    private static Map<String, SharedPreferences> preferencesCache;

    /**
     * Listed files skip prefixing and are shared by every user and binding state. The constants
     * appear later in the class but are compile-time constants, so their values, not null, go into
     * the list.
     */
    private static ArrayList<String> cacheFileNames = new ArrayList<>(Arrays.asList(
            SharedPrefsUtils.DATA_MEMORY_FILE,
            SharedPrefsUtils.PERMANENT_FILE,
            SharedPrefsUtils.SCRYPTED_PUBLIC_KEY_FILE,
            SharedPrefsUtils.REMOTE_DATA_CACHE_FILE,
            SharedPrefsUtils.BINDING_DATA_FILE,
            SharedPrefsUtils.GUIDE_DATA_FILE,
            SharedPrefsUtils.AUTH_DATA_FILE));
    /**
     * Computed on first prefixed access and reused until resetUserPrefix empties it.
     */
    private static String userPrefix = "";

    public static String getString(String fileName, String key, String defaultValue) {
        // Unlike the other getters, this returns null rather than defaultValue when no preferences
        // object is obtained.
        String data = null;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            data = sharedPrefs.getString(key, defaultValue);
        }
        return data;
    }

    public static boolean putString(String fileName, String key, String value) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            sharedPrefs.edit().putString(key, value).apply();
            success = true;
        }
        return success;
    }

    /**
     * Worked example: "config" while unbound becomes "Visitor_config". Once bound with a non-empty
     * bind version it becomes "<prefix>_config". Bound with an empty bind version, it stays
     * "config". The same logical name can therefore open different files as the binding state
     * changes.
     */
    private static SharedPreferences getPreferences(String fileName) {
        if (preferencesCache == null) {
            preferencesCache = new HashMap<>();
        }
        String realFileName = fileName;
        if (!cacheFileNames.contains(fileName)) {
            if (!DeviceIdentity.isBound()) {
                realFileName = "Visitor_" + realFileName;
            } else if (!StringUtils.isEmpty(CacheManager.getInstance().getBindVersion())) {
                if (StringUtils.isEmpty(userPrefix)) {
                    // The first 32 characters of the SHA-256 hex of the terminal type form the
                    // prefix.
                    userPrefix = RandomHashUtil.sha256Hex(DeviceIdentity.getTerminalType()).substring(0, 32);
                }
                realFileName = userPrefix + "_" + realFileName;
            }
        }
        SharedPreferences prefs;
        if (preferencesCache.containsKey(realFileName)) {
            prefs = preferencesCache.get(realFileName);
        } else {
            prefs = WatchApplication.getApplication().getSharedPreferences(realFileName, Context.MODE_PRIVATE);
            preferencesCache.put(realFileName, prefs);
        }
        return prefs;
    }

    /**
     * Uses the same cache but never prefixes, for files that live under fixed names.
     */
    private static SharedPreferences getRawPreferences(String fileName) {
        if (preferencesCache == null) {
            preferencesCache = new HashMap<>();
        }
        SharedPreferences prefs;
        if (preferencesCache.containsKey(fileName)) {
            prefs = preferencesCache.get(fileName);
        } else {
            prefs = WatchApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            preferencesCache.put(fileName, prefs);
        }
        return prefs;
    }

    public static int getInt(String fileName, String key, int defaultValue) {
        int data = defaultValue;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            data = sharedPrefs.getInt(key, defaultValue);
        }
        return data;
    }

    public static boolean putInt(String fileName, String key, int value) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            sharedPrefs.edit().putInt(key, value).apply();
            success = true;
        }
        return success;
    }

    /**
     * A value stored under the key with another type makes getBoolean throw; that is logged here
     * and defaultValue is returned.
     */
    public static boolean getBoolean(String fileName, String key, boolean defaultValue) {
        boolean data = defaultValue;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            try {
                data = sharedPrefs.getBoolean(key, defaultValue);
            } catch (Throwable tr) {
                WatchLogger.errorWithTagAndThrowable("storage","GetPrefBooleanEx",tr);
            }
        }
        return data;
    }

    public static boolean putLong(String fileName, String key, long value) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            sharedPrefs.edit().putLong(key, value).apply();
            success = true;
        }
        return success;
    }

    public static boolean remove(String fileName, String key) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            sharedPrefs.edit().remove(key).apply();
            success = true;
        }
        return success;
    }

    public static Long getLong(String fileName, String key, long defaultValue) {
        Long data = defaultValue;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            data = sharedPrefs.getLong(key, defaultValue);
        }
        return data;
    }

    public static Map<String, ?> getAll(String fileName) {
        SharedPreferences sharedPrefs = getPreferences(fileName);
        // The map comes straight from SharedPreferences.getAll, which must not be modified.
        return sharedPrefs.getAll();
    }

    public static boolean contains(String fileName, String key) {
        boolean containsKey = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            containsKey = sharedPrefs.contains(key);
        }
        return containsKey;
    }

    /**
     * Reads through getRawPreferences, so the name is used as given, and unlike getBoolean a type
     * mismatch is not caught here.
     */
    public static boolean getRawBoolean(String fileName, String key, boolean defaultValue) {
        boolean data = defaultValue;
        SharedPreferences sharedPrefs = getRawPreferences(fileName);
        if (sharedPrefs != null) {
            data = sharedPrefs.getBoolean(key, defaultValue);
        }
        return data;
    }

    public static boolean clear(String fileName) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            sharedPrefs.edit().clear().apply();
        }
        return success;
    }

    public static boolean putBoolean(String fileName, String key, boolean value) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            sharedPrefs.edit().putBoolean(key, value).apply();
            success = true;
        }
        return success;
    }

    public static boolean resetUserPrefix() {
        // Files opened under the old prefix stay in preferencesCache under their real names; only
        // new lookups use a recomputed prefix.
        userPrefix = "";
        return false;
    }

    /**
     * Only String, Integer, Boolean and Long values are written, and other values are skipped. All
     * edits go through one editor and one apply, so they are stored together.
     */
    public static boolean putAll(String fileName, Map<String, Object> map) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            SharedPreferences.Editor edit = sharedPrefs.edit();
            for (Map.Entry<String, Object> entity : map.entrySet()) {
                if (entity.getValue() instanceof String) {
                    edit.putString(entity.getKey(), (String) entity.getValue());
                } else if (entity.getValue() instanceof Integer) {
                    edit.putInt(entity.getKey(), (Integer) entity.getValue());
                } else if (entity.getValue() instanceof Boolean) {
                    edit.putBoolean(entity.getKey(), (Boolean) entity.getValue());
                } else if (entity.getValue() instanceof Long) {
                    edit.putLong(entity.getKey(), (Long) entity.getValue());
                }
            }
            edit.apply();
            success = true;
        }
        return success;
    }

    /**
     * All removals share one editor and one apply; an empty list applies an empty edit.
     */
    public static boolean removeAll(String fileName, List<String> keyList) {
        boolean success = false;
        SharedPreferences sharedPrefs = getPreferences(fileName);
        if (sharedPrefs != null) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            for (String key : keyList) {
                editor.remove(key);
            }
            editor.apply();

            success = true;
        }
        return success;
    }

    /**
     * Listed in cacheFileNames, so this name is never prefixed and is shared across users.
     */
    public final static String PERMANENT_FILE = "permanent_file";

    public final static String GUIDE_DATA_FILE = "guide_data_file";

    public final static String DATA_MEMORY_FILE = "data_memory_file";

    /**
     * Not in cacheFileNames, so through getPreferences it resolves to a visitor-prefixed or
     * user-prefixed file.
     */
    public final static String DATA_FILE = "data_cache_file";

    public static final String AUTH_DATA_FILE = "auth_data_file";

    public final static String REMOTE_DATA_CACHE_FILE = "remote_data_cache";

    public final static String BINDING_DATA_FILE = "binding_data";

    public static final String SCRYPTED_PUBLIC_KEY_FILE = "sp_inside_public_key";

}
