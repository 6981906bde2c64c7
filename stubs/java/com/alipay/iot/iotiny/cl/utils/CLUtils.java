// Replacement for the mini-program engine SDK's com.alipay.iot.iotiny.cl.utils.CLUtils (the maker's SDK,
// not served): the screen size in pixels.
package com.alipay.iot.iotiny.cl.utils;

import android.content.Context;

public final class CLUtils {
    private CLUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
