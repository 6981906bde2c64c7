/*
 * Supplies fixed device strings and a few runtime values: model, app version name, a brand owner
 * from a system property, placeholder values, a fixed certificate fingerprint, a package name and
 * mode flags.
 */
package com.alipay.watch.device;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.watch.binding.FeatureFlags;

import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.SystemProperties;
import com.alipay.watch.context.WatchApplication;

public class DeviceInfo {
    /**
     * Returns a fixed brand string regardless of the device; getBrandOwner uses it as its
     * fallback.
     */
    public static String getBrand() {
        return "HuaWei";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Reads versionName for this app's own package; any failure is logged and turned into an empty
     * string.
     */
    public static String getVersionName() {
        PackageManager manager = WatchApplication.getApplication().getPackageManager();
        try {
            return manager.getPackageInfo(WatchApplication.getApplication().getPackageName(), 0).versionName;
        } catch (Throwable e) {
            DebugLog.logException(e);
            return "";
        }
    }

    public static String getBrandOwner() {
        // An unset or empty property falls back to getBrand, so the result is never empty.
        String value = SystemProperties.get("ro.product.alipay.brandowner", "");
        if (TextUtils.isEmpty(value)) {
            return getBrand();
        }
        return value;
    }

    public static String getEmptyValue() {
        return "";
    }

    public static String getUndefinedValue() {
        return "UNDEFINED";
    }

    public static String getNoneValue() {
        return "NONE";
    }

    public static String getCertFingerprint() {
        return "85:CD:59:73:54:1B:E6:F4:77:D8:47:A0:BC:C6:AA:25:27:68:4B:81:9C:D5:96:85:29:66:4C:B0:71:57:B6:FE";
    }

    public static String getWearPackage() {
        return "com.google.android.wearable.app";
    }

    public static String getChildType() {
        return "CHILD";
    }

    public static boolean isTestMode() {
        return false;
    }

    /**
     * Reads the FeatureFlags.enabled field on each call rather than caching it.
     */
    public static boolean isFlagEnabled() {
        return FeatureFlags.enabled;
    }

    public static boolean isLocalMode() {
        return false;
    }
}
