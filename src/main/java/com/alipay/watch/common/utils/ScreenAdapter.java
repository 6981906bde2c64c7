/*
 * Rewrites the app's display density so layouts scale to the screen. adaptScreen records the
 * screen size and keeps the first density and scaled density it sees. It then sets density to the
 * shorter side in pixels divided by 400. Scaled density is set equal to the new density, so text
 * no longer follows the system font scale.
 */
package com.alipay.watch.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.alipay.watch.log.WatchLogger;

public class ScreenAdapter {
    private static float originalDensity;
    private static float originalScaledDensity;
    private static int screenHeight;
    private static int screenWidth;

    public static void adaptScreen(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        float screenWidthDip = screenWidth / 400.0f;
        float screenHeightDip = screenHeight / 400.0f;
        if (originalDensity == 0.0f) {
            originalDensity = context.getResources().getDisplayMetrics().density;
        }
        if (originalScaledDensity == 0.0f) {
            originalScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        }
        WatchLogger.infoForModule("AutoResize", "old density: " + context.getResources().getDisplayMetrics().density);
        // the shorter screen side is made to span 400 dp
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // e.g. a 454 x 454 pixel screen gives 454 / 400 = 1.135, so 400 dp spans the full width.
        float density = screenWidthDip > screenHeightDip ? screenHeightDip : screenWidthDip;
        displayMetrics.density = density;
        context.getResources().getDisplayMetrics().scaledDensity = context.getResources().getDisplayMetrics().density;
        WatchLogger.infoForModule("AutoResize", "new density: " + context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
