// Replaces the inside-log SDK's system helper (outside code, not served): the OS version string.
package com.alipay.android.phone.inside.log.util;

import android.os.Build;

public class SystemUtils {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
