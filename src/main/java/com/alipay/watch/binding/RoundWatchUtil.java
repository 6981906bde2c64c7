/*
 * Picks round or rectangular variants of layout resources. The shape comes first from a forced
 * value in DeviceInfo, then from a system property read once at class load, then from the screen
 * configuration on API 23 and later; resolveLayoutByShape then maps a layout to its
 * "circle_"-prefixed sibling for round screens or back to the unprefixed one otherwise.
 */
package com.alipay.watch.binding;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.device.DeviceInfo;

import java.lang.reflect.Method;

/**
 * 根据表盘形状选择布局
 */
public class RoundWatchUtil {

    private static boolean isRectangular;

    private static boolean isRound;

    static {
        // Build's hidden getString is reached by reflection; "0" and "1" set the shape, and any
        // other value or failure leaves both flags false so resolveLayout falls back to the
        // configuration.
        try {
            Method method = android.os.Build.class.getDeclaredMethod("getString", String.class);
            method.setAccessible(true);
            String prop = (String) method.invoke(null, "ro.product.alipay.roundWatch");
            if ("0".equals(prop)) {
                isRectangular = true;
                isRound = false;
            } else if ("1".equals(prop)) {
                isRectangular = false;
                isRound = true;
            }
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    public static boolean isSmallScreen(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int w_screen = dm.widthPixels;
            return w_screen <= 240;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int resolveLayoutByShape(Context context, int layoutRes, String shape) {
        Resources resources = context.getResources();
        String name = resources.getResourceEntryName(layoutRes);
        DebugLog.logDebug("######## name: " + name);

        // Example: "pay_main" on a circle becomes "circle_pay_main" if that layout exists, and on
        // any other shape "circle_pay_main" becomes "pay_main"; a missing variant makes
        // getIdentifier return 0 and the original id is kept.
        if (shape.equals("CIRCLE")) {
            if (name.startsWith("circle_")) {
                return layoutRes;
            } else {
                int identifier = resources.getIdentifier("circle_" + name, "layout",
                        context.getPackageName());
                return identifier > 0 ? identifier : layoutRes;
            }
        } else {
            if (name.startsWith("circle_")) {
                int identifier = resources.getIdentifier(name.substring(7), "layout",
                        context.getPackageName());
                return identifier > 0 ? identifier : layoutRes;
            } else {
                return layoutRes;
            }
        }
    }

    public static int resolveLayout(Context context, int layoutRes) {
        // Any value other than "UNDEFINED" forces the shape, and any forced value other than
        // "CIRCLE" is handled as rectangular.
        if (!DeviceInfo.getUndefinedValue().equals("UNDEFINED")) {
            return resolveLayoutByShape(context, layoutRes, DeviceInfo.getUndefinedValue());
        }

        String defaultShape;

        // The configuration result is cached in the static flags, so later calls skip this lookup;
        // below API 23 the shape falls to RECTANGLE.
        if (!isRectangular && !isRound) {
            // new method in {@link Build.VERSION_CODES.M}
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                Configuration configuration = context.getResources().getConfiguration();
                if (configuration != null) { // not sure it will be null or not
                    isRectangular = !configuration.isScreenRound();
                    isRound = configuration.isScreenRound();
                }
            }
        }

        if (isRound) {
            defaultShape = "CIRCLE";
        } else {
            defaultShape = "RECTANGLE";
        }

        return resolveLayoutByShape(context, layoutRes, defaultShape);
    }
}
