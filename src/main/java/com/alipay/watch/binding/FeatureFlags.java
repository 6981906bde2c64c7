package com.alipay.watch.binding;

import android.view.Window;

/**
 * 功能开关
 */
public class FeatureFlags {
    // The program's build flags (callers once named them BuildConfig, BuildFlags, BuildVariant,
    // DeviceFlags and vendor FeatureFlags). The signature check stays on; the bus code apps are in.
    public static final boolean CHECK_SIGNATURE = true;
    public static boolean isBusCodeDisabled = false;
    public static Boolean isStudentCard = false;
    public static boolean enabled = false;
    public static boolean featureEnabled = false;
    public static boolean liteMode = false;

    /**
     * Reads a flag fixed at build time. There is no runtime state.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /** This host's display has no black-frame-insertion control, so there is nothing to remove or restore. */
    public static boolean supportRemoveBfi() {
        return false;
    }

    public static void removeBfi(Window window) {
    }

    public static void restoreBfi(Window window) {
    }
}
