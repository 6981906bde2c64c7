/*
 * Stores one string under "vendor_device_id" in the same private "device_id" preferences file that
 * DeviceId uses. The singleton holds no state; each call looks the preferences up again through
 * the application.
 */
package com.alipay.watch.framework.deviceid;


import com.alipay.watch.framework.device.DeviceId;


import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.watch.context.WatchApplication;

/**
 * Keeps the id that the watch vendor's service last gave for this device.
 */
public class UserIdProvider {
    private static final UserIdProvider INSTANCE = new UserIdProvider();

    public static UserIdProvider getInstance() {
        return INSTANCE;
    }

    public String getVendorDeviceId() {
        // Returns an empty string until an id has been saved.
        return prefs().getString("vendor_device_id", "");
    }

    public void saveVendorDeviceId(String vendorId) {
        // apply writes to disk asynchronously, and a later save replaces the earlier id.
        prefs().edit().putString("vendor_device_id", vendorId).apply();
    }

    private static SharedPreferences prefs() {
        return WatchApplication.getApplication().getSharedPreferences("device_id", Context.MODE_PRIVATE);
    }
}
