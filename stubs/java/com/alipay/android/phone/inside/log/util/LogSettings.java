// Replaces the inside-log SDK's settings (outside code, not served): init(context) gives the log its
// context; getPackageVersion() the app's version name.
package com.alipay.android.phone.inside.log.util;

import android.content.Context;

import com.alipay.android.phone.inside.log.env.LogEnv;

public class LogSettings {
    public static void init(Context context) {
        LogEnv.getInstance().setContext(context);
    }

    public static String getPackageVersion() {
        Context context = LogEnv.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
