package com.alipay.watch.binding;


/**
 * 功能开关
 */
public class FeatureFlags {
    /**
     * Reads a flag fixed at build time. There is no runtime state.
     */
    public static boolean isEnabled() {
        return FeatureFlags.enabled;
    }
}
