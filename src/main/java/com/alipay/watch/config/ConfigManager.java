/*
 * Loads the cached wearable configuration once, on the first getInstance call, and gives the same
 * JSONObject to every caller. Later changes to the stored string are not seen by this instance.
 */
package com.alipay.watch.config;

import com.alipay.android.phone.inside.log.util.storage.PrefsCache;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

public class ConfigManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ConfigManager instance;

    private final JSONObject config;

    private ConfigManager() {
        JSONObject config = null;
        try {
            String cache = PrefsCache.getString("remote_data_cache", "wearable_config", "");
            // A parse failure is logged and replaced by an empty object, so getConfig never
            // returns null.
            config = new JSONObject(cache);
        } catch (Throwable e) {
            WatchLogger.errorWithThrowable("ConfigManager", e);
        }
        if (config == null) {
            config = new JSONObject();
        }
        this.config = config;
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public JSONObject getConfig() {
        return config;
    }
}
