/*
 * Holds two watch scan settings in a lazily created singleton: whether the preview optimisation is
 * on, and the zoom guide interval. load(intent) must run to read them from the intent extras;
 * until then the getters return the field defaults, false and 3800. Each getter logs the value it
 * returns.
 */
package com.alipay.util;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;

/**
 * @descriptions 控制 手表扫码相关的配置
 */
public class ScanConfig {
    private static final String TAG = "ScanConfigManager";
    private static volatile ScanConfig INSTANCE;
    private boolean optScanPreview = false;
    private static final String SCAN_OPT_BLACK_MODELS = "xtcScanOptBlackModels";
    private int zoomGuideInterval = 3800;
    private static final String ZOOM_GUIDE_INTERVAL = "zoomGuideInterval";


    private ScanConfig() {}

    public static ScanConfig getInstance() {
        // Double-checked locking; INSTANCE is volatile so another thread never sees a partly built
        // object.
        if (INSTANCE == null) {
            synchronized (ScanConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ScanConfig();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * this method used to check if the model
     * need enable optScanPreview feature
     * @param intent
     */
    private void loadOptScanPreview(Intent intent) {
        // Only the brand matching XiaoTianCai, ignoring case, can enable the feature; every other
        // brand gets false.
        boolean isXtc = "XiaoTianCai".equalsIgnoreCase(DeviceInfo.getBrand());
        if (!isXtc) {
            optScanPreview = false;
            return;
        }

        try {
            if (intent != null) {
                String modelStr = intent.getStringExtra(SCAN_OPT_BLACK_MODELS);
                WatchLogger.infoForModule(TAG, "optScanPreview modelStr: " + modelStr);
                if(!TextUtils.isEmpty(modelStr) && !TextUtils.isEmpty(Build.MODEL)) {
                    // contains is a substring test, so model "A1" counts as listed in "A10,B2" and
                    // turns the feature off.
                    optScanPreview = !modelStr.contains(Build.MODEL);
                    return;
                }
            }
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable(TAG, "initOptScanPreview", th);
        }
        // Reached when the intent, the extra or the model is missing, or reading threw, so this
        // brand defaults to on.
        optScanPreview = true;
    }

    /**
     * 加载动画用于扫码场景
     * @param intent
     */
    private void loadZoomGuideInterval(Intent intent) {
        // Reset first so a null extra or unparsable text, which makes parseInt throw, leaves 3800;
        // any parsed integer, negative included, is kept.
        zoomGuideInterval =  3800;
        try {
            if (intent != null) {
                String intervalStr = intent.getStringExtra(ZOOM_GUIDE_INTERVAL);
                zoomGuideInterval = Integer.parseInt(intervalStr);
            }
        } catch (Throwable th) {
            WatchLogger.errorWithTagAndThrowable(TAG, "initZoomGuideInterval", th);
        }
    }

    public boolean isOptScanPreview() {
        WatchLogger.debugForModule(TAG, "optScanPreview: " + optScanPreview);
        return optScanPreview;
    }

    public int getZoomGuideInterval() {
        WatchLogger.debugForModule(TAG, "getZoomGuideInterval: " + zoomGuideInterval);
        return zoomGuideInterval;
    }



    public void load(Intent intent) {
        loadOptScanPreview(intent);
        loadZoomGuideInterval(intent);
    }

}
