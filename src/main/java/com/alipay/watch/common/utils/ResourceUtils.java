/*
 * Picks a round-screen or rectangular-screen variant of a layout resource by name; round variants
 * carry the prefix "circle_". The screen shape comes first from a device override value, then from
 * a system property read at class load, and last from the configuration's isScreenRound on API 23
 * and later. Once a shape flag is set, it is kept in static fields for later calls.
 */
package com.alipay.watch.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;

import java.lang.reflect.Method;

public class ResourceUtils {
    /**
     * Both flags false means the shape is still unknown.
     */
    private static boolean isRectScreen = false;
    private static boolean isRoundScreen = false;

    static {
        try {
            // Build.getString is private, hence getDeclaredMethod with setAccessible. Any property
            // value other than "0" or "1", or any failure, leaves both flags false.
            Method method = Build.class.getDeclaredMethod("getString", String.class);
            method.setAccessible(true);
            String prop = (String) method.invoke(null, "ro.product.alipay.roundWatch");
            if ("0".equals(prop)) {
                isRectScreen = true;
                isRoundScreen = false;
            } else if ("1".equals(prop)) {
                isRectScreen = false;
                isRoundScreen = true;
            }
        } catch (Throwable tr) {
            WatchLogger.errorWithThrowable("ResUtil", tr);
        }
    }

    /**
     * For CIRCLE, a prefixed name is kept as is, otherwise circle_<name> is used if it exists. For
     * any other shape, the prefix is stripped and the plain layout is used if it exists. For
     * example, "pay" with CIRCLE returns circle_pay when present, and "circle_pay" with RECTANGLE
     * returns pay. getIdentifier returns 0 when there is no match, which falls back to layoutId.
     */
    public static int resolveShapeLayout(Context context, int layoutId, String shape) {
        Resources resources = context.getResources();
        String layoutName = resources.getResourceEntryName(layoutId);
        WatchLogger.debugForModule("ResUtil", "######## name: " + layoutName);
        if (shape.equals("CIRCLE")) {
            if (layoutName.startsWith("circle_")) {
                return layoutId;
            } else {
                int circleId = resources.getIdentifier("circle_" + layoutName,
                        "layout", context.getPackageName());
                return circleId > 0 ? circleId : layoutId;
            }
        } else if (layoutName.startsWith("circle_")) {
            // 7 is the length of "circle_".
            layoutName = layoutName.substring(7);
            int rectID = resources.getIdentifier(layoutName,
                    "layout", context.getPackageName());
            return rectID > 0 ? rectID : layoutId;
        }
        return layoutId;
    }

    @SuppressLint("NewApi")
    public static int getShapeLayout(Context context, int layoutId) {
        // Any value other than the literal "UNDEFINED" is passed on as the shape, so only "CIRCLE"
        // selects round layouts on this path.
        if (!DeviceInfo.getUndefinedValue().equals("UNDEFINED")) {
            return ResourceUtils.resolveShapeLayout(context, layoutId,
                    DeviceInfo.getUndefinedValue());
        }
        // The configuration is read only while neither flag is set, and its answer is stored.
        // Below API 23 both flags stay false and rectangular layouts are used.
        if (!isRectScreen && !isRoundScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Configuration config = context.getResources().getConfiguration();
                if (null != config) {
                    isRectScreen = !config.isScreenRound();
                    isRoundScreen = config.isScreenRound();
                }
            }
        }
        if(isRoundScreen) {
            return ResourceUtils.resolveShapeLayout(context, layoutId,
                    "CIRCLE");
        } else {
            return ResourceUtils.resolveShapeLayout(context, layoutId,
                    "RECTANGLE");
        }
    }
}
