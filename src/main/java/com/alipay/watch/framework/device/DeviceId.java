/*
 * getDeviceId caches the id in a static field after the first call. Because the method is
 * synchronized, concurrent first callers cannot create two different ids. The preferences file
 * "device_id" is also used by UserIdProvider.
 */
package com.alipay.watch.framework.device;



import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.watch.context.WatchApplication;

import java.util.UUID;

/**
 * This installation's device id: made at random on first use and kept in private preferences.
 */
public class DeviceId {
    private static String deviceId;

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = WatchApplication.getApplication().getSharedPreferences("device_id", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                // A random UUID with its four dashes removed gives 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }
}
