/*
 * Reads a bind number from a system property, only on devices that report one particular brand,
 * and keeps it in a static field for later calls.
 */
package com.alipay.watch.common.utils;

import util.text.StringUtils;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;

import java.lang.reflect.Method;

public class DeviceBindNumber {
    private static String bindNumber = "";

    public static String getBindNumber() {
        try {
            // For other brands, or when the read fails, the stored value is returned, and it stays
            // empty unless an earlier read succeeded.
            if (StringUtils.equals(DeviceInfo.getBrand(), "XiaoTianCai") && StringUtils.isEmpty(bindNumber)) {
                // the hidden SystemProperties API is reached through reflection
                Class<?> homeClazz = Class.forName("android.os.SystemProperties");
                Method get = homeClazz.getMethod("get", String.class);
                bindNumber = (String) get.invoke(homeClazz, "ro.boot.bindnumber");
            }
        } catch (Throwable e) {
            WatchLogger.errorWithThrowable("GetBindNumberEx", e);
        }
        return bindNumber;
    }
}
