/*
 * Keeps a lazily created singleton that holds a cache-enabled flag and a bind version, with
 * persistent state stored in named SharedPrefsUtils files. The bind version is loaded lazily from
 * the permanent file and written back on every set. clearCache wipes cached data, deletes the
 * stored bind version, drops the singleton so the next getInstance starts fresh, and resets the
 * app center manager.
 */
package com.alipay.watch.common.utils;

import util.text.StringUtils;
import com.alipay.watch.f.appcenter.AppCenterManager;

import java.util.Map;
import java.util.Set;

public class CacheManager {
    private static CacheManager instance;
    private boolean cacheEnabled = true;
    private boolean dirty = false;
    private volatile String bindVersion = "";

    private CacheManager() {
    }

    public static void clearCache() {
        String oldVersion = getInstance().getBindVersion();
        // With no bind version, only keys starting with appConfigs in local_data_cache are
        // removed. Otherwise the per-user prefix is reset instead.
        if (StringUtils.isEmpty(oldVersion)) {
            Map<String, ?> entryValues = SharedPrefsUtils.getAll("local_data_cache");
            Set<? extends Map.Entry<String, ?>> set = entryValues.entrySet();
            for (Map.Entry<String, ?> en : set) {
                if (en.getKey().startsWith("appConfigs")) {
                    SharedPrefsUtils.remove("local_data_cache", en.getKey());
                }
            }
        } else {
            SharedPrefsUtils.resetUserPrefix();
        }
        removeBindVersion();
        // Dropping the instance also discards the in-memory bind version, so the next read goes
        // back to storage, which was just cleared.
        instance = null;
        AppCenterManager.getInstance().reset();
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private static void removeBindVersion() {
        String key = "bind_version";
        if (SharedPrefsUtils.contains("permanent_file", key)) {
            SharedPrefsUtils.remove("permanent_file", key);
        }
    }

    public String getBindVersion() {
        // An empty value counts as not loaded, so while the stored version is empty, each call
        // re-reads storage.
        if (StringUtils.isEmpty(this.bindVersion)) {
            this.bindVersion = SharedPrefsUtils.getString("permanent_file", "bind_version", "");
        }
        return this.bindVersion;
    }

    public void setBindVersion(String version) {
        this.bindVersion = version;
        SharedPrefsUtils.putString("permanent_file", "bind_version", this.bindVersion);
    }

    public boolean isEnabled() {
        return this.cacheEnabled;
    }

    public void setPermanentFlag(String cacheKey) {
        SharedPrefsUtils.putBoolean("permanent_file", cacheKey, false);
    }

    public boolean isDataCached(String cacheKey) {
        return SharedPrefsUtils.getBoolean("data_cache_file", cacheKey, true);
    }

    public boolean hasDataCache(String cacheKey) {
        return SharedPrefsUtils.getBoolean("data_cache_file", cacheKey, true);
    }

    public void setEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    public void removeDataCache(String cacheKey) {
        SharedPrefsUtils.putBoolean("data_cache_file", cacheKey, false);
    }
}
