/*
 * Wraps the security library's dynamic data store as a string key-value store. The component is
 * fetched lazily from the application context and cached in a static field. Every failure,
 * including a store that could not be obtained, is logged and turned into null or false instead of
 * an exception.
 */
package com.alipay.watch.common.utils;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;

public class SecureStorage {

    private static IDynamicDataStoreComponent dynamicStore;

    /**
     * Only a non-null component is cached. If the lookup throws, the field stays null and the next
     * call tries again.
     */
    private static IDynamicDataStoreComponent getDynamicStore() {
        if (null != dynamicStore) {
            WatchLogger.infoForModule("SecurityStorage", "getDynamicStore:: 000");
            return dynamicStore;
        }
        WatchLogger.infoForModule("SecurityStorage", "getDynamicStore:: 001");
        try {
            dynamicStore = SecurityGuardManager.getInstance(WatchApplication.getApplication()).getDynamicDataStoreComp();
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("SecurityStorage", "getDynamicStore", throwable);
        }
        WatchLogger.infoForModule("SecurityStorage", "getDynamicStore:: 002");
        return dynamicStore;
    }

    /**
     * Returns the stored value, or null when the store is missing or the read throws, so callers
     * cannot tell an absent key from a failure.
     */
    public static String getString(String key) {
        IDynamicDataStoreComponent store = getDynamicStore();
        try {
            return store.getString(key);
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("SecurityStorage", "getString", throwable);
        }
        return null;
    }

    /**
     * True means putString returned without throwing; false means a throwable was caught and
     * logged.
     */
    public static boolean putString(String key, String value) {
        IDynamicDataStoreComponent store = getDynamicStore();
        try {
            store.putString(key, value);
            return true;
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("SecurityStorage", "putString", throwable);
        }
        return false;
    }

    /**
     * True when removeString returns normally, false after any caught throwable.
     */
    public static boolean removeString(String key) {
        IDynamicDataStoreComponent store = getDynamicStore();
        try {
            store.removeString(key);
            return true;
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("SecurityStorage", "clear", throwable);
        }
        return false;
    }
}
