/*
 * Converts design pixels to screen pixels with one shared ratio that init works out from screen
 * size, shape and device brand. Values 0 to 360 are read from a cache filled during init, larger
 * ones are computed on each call, and negative ones mirror their positive value. Everything is
 * static, so init must run before scale, or the cache still holds zeros.
 */
package com.alipay.watch.common.ui.auto;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;

public class AutoPxScale {

    private static int screenWidth;
    private static int screenHeight;

    private final static int MAX_DESIGN_PX = Math.max(320, 360);

    /**
     * One entry per design value from 0 to 360, refilled whenever init recomputes the ratio.
     */
    private static final int[] scaleCache = new int[MAX_DESIGN_PX + 1];

    /**
     * -1 means not computed yet; init skips work only once this is positive.
     */
    private static float scaleRatio = -1;

    /**
     * Scale pixel base on layout design
     *
     * @param px design px
     * @return scaled px int
     */
    public static int scale(int px) {
        if (px < 0) {
            // Negative values scale as their magnitude with the sign restored, so -10 gives
            // -scale(10).
            return -scale(Math.abs(px));
        }
        if (px > MAX_DESIGN_PX) {
            return computeScaled(px);
        }
        return scaleCache[px];
    }

    private static int computeScaled(int px) {
        if (px == 0 || px == 1) {
            // no op
            return px;
        }
        // The result is truncated, and below it any input of 2 or more never drops under 1.
        int s = (int) (scaleRatio * px);
        if (s == 0) {
            // s is 0 when scaleRatio * px < 1
            return 1;
        }
        // Even design values stay even: with ratio 1.15, 10 gives 11.5, truncated to 11, then
        // lowered to 10.
        if (px % 2 == 0 && s % 2 == 1 && s != 1) {
            s = s - 1;
        }
        return s;
    }

    private static float computeRatio(int width, int height) {
        // Returns a correction factor for two brand and size matches; any other device gets 1.
        if (StringUtils.equals("XiaoTianCai", DeviceInfo.getBrand()) && height == 468 && width == 416) {
            return 0.952f;
        }
        if (StringUtils.equals("XiaoXun", DeviceInfo.getBrand())) {
            return (float) computeInset(width, height, 44);
        }
        return 1f;
    }

    /**
     * init width & height, then scale ratio will be computed
     *
     * @param width  screen width
     * @param height screen height
     */
    static void init(int width, int height) {
        if (scaleRatio > 0 && screenWidth == width && screenHeight == height) {
            return;
        }
        screenWidth = width;
        screenHeight = height;
        // On round screens the width alone sets the ratio, whatever the height.
        if ("CIRCLE".equalsIgnoreCase(DeviceInfo.getUndefinedValue())) {
            scaleRatio = 0.7128f * (float) width / 320;
        } else if ((float) height * 1.0f / width < 1.125f) {
            scaleRatio = (float) height * computeRatio(width, height) / 360;
        } else {
            scaleRatio = (float) width * computeRatio(width, height) / 320;
        }
        WatchLogger.infoForModule("AutoPx", "init ratio: " + scaleRatio + ", screenW: " + width);
        // caching
        for (int i = 0; i <= MAX_DESIGN_PX; i++) {
            scaleCache[i] = computeScaled(i);
        }
    }

    private static double computeInset(double width, double height, double r) {
        // h is r minus r/√2, how far the 45-degree point of a corner arc of radius r lies in from
        // each edge. The ratio is the longer side minus twice h, divided by that side: for r = 44
        // at 368 by 448, h ≈ 12.89, giving (448 - 25.78) / 448 ≈ 0.942.
        double h = r - Math.sqrt(r * r / 2);
        double destSize;
        if (height > width) {
            destSize = height;
            double insetValue = destSize - h * 2;
            return insetValue / destSize;
        } else {
            destSize = width;
            double insetValue = destSize - h * 2;
            return insetValue / destSize;
        }
    }
}
