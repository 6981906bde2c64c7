package com.alipay.watch.binding;

import app.config.BuildFlags;

/**
 * 功能开关
 */
public class FeatureFlags {
    /**
     * Reads a flag fixed at build time. There is no runtime state.
     */
    public static boolean isEnabled() {
        return BuildFlags.enabled;
    }
}
