package com.alipay.watch.common.utils;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/**
 * The device description sent with a scan payment: brand, model, OS version and app version, as
 * JSON text.
 */
public class DeviceInfoUtils {
    public static String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return info.toString();
    }
}
