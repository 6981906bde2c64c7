/*
 * Asks the system WifiManager, through the application context, whether Wi-Fi is enabled, and
 * returns false when that service is absent.
 */
package com.alipay.watch.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi state of the watch.
 */
public class WifiUtils {
    public static boolean isWifiOpen(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }
}
