package com.alipay.watch.common.utils;

/**
 * Reads Android system properties (ro.build.*, persist.sys.*); defValue when unset.
 */
public class SystemProperties {
    public static String get(String name, String defValue) {
        return android.os.SystemProperties.get(name, defValue);
    }
}
