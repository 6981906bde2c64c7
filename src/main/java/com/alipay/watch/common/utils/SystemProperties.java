package com.alipay.watch.common.utils;

/**
 * Reads Android system properties (ro.build.*, ro.product.*); "" when unset.
 */
public class SystemProperties {
    public static String getProperty(String key) {
        return android.os.SystemProperties.get(key);
    }
}
