package com.alipay.watch.framework.device;



import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.watch.common.utils.SystemProperties;
import com.alipay.watch.context.WatchApplication;

/**
 * What this watch has: a camera (scanning), its OS name, its serial number.
 */
public class DeviceFeatures {
    private static final DeviceFeatures INSTANCE = new DeviceFeatures();

    public static DeviceFeatures getInstance() {
        return INSTANCE;
    }

    /** A camera is what scanning needs. */
    public boolean hasCamera() {
        return WatchApplication.getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** "harmony" on HarmonyOS (it sets hw_sc.build.platform.version), else "android". */
    public String getOsName() {
        return TextUtils.isEmpty(SystemProperties.get("hw_sc.build.platform.version", "")) ? "android" : "harmony";
    }

    /** Maker, model and Android version, e.g. "Huawei WATCH 4 Android 13". */
    public String getClientDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /** The serial number, or "" where it cannot be read. */
    @SuppressWarnings("deprecation")
    public String getSerialNumber() {
        String serial;
        try {
            serial = Build.getSerial();
        } catch (Throwable e) {
            serial = Build.SERIAL;
        }
        return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
    }
}
