/*
 * Reads the system-wide screen brightness setting and overrides brightness for a single activity's
 * window. Both methods log and swallow any exception.
 */
package com.alipay.watch.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtils {

    /**
     * Returns the raw system setting value, or 0 if it cannot be read.
     */
    public static int getScreenBrightness(Activity activity) {
        int nowBrightnessValue = 0;
        try {
            ContentResolver resolver = activity.getContentResolver();
            nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            DebugLog.logWarning(e);
        }
        return nowBrightnessValue;

    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            float tmpInt = Float.valueOf(brightness);
            // Scales the 0–255 input into the window's 0.0–1.0 range; for example, 128 gives about
            // 0.502. Only this window changes, not the system setting.
            lp.screenBrightness = tmpInt * (1 / 255F);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            DebugLog.logWarning(e);
        }
    }
}
