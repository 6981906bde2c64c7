/*
 * Supplies a logging library with an Android context and identity values looked up by string key.
 * Also offers a static helper that joins two to four parts into an underscore-separated key.
 */
package com.alipay.watch;

import android.content.Context;

import com.alipay.android.phone.inside.log.a.a_2;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.framework.device.DeviceId;

import app.wallet.OtpManager;

public class LogConfigProvider implements a_2 {

    private Context context;

    public LogConfigProvider(Context context) {
        this.context = context;
    }

    /**
     * Any key not listed falls through to the default and returns an empty string. Known keys
     * return whatever the device or OtpManager lookup gives.
     */
    @Override
    public String a(String key) {
        String result = "";
        switch (key) {
            case "log_bussiness_id":
                // Test mode selects the adult business id; otherwise the child one is returned.
                if (DeviceInfo.isTestMode()) {
                    result = "ALIPAY_WATCH_ANDROID_ADULT";
                } else {
                    result = "ALIPAY_WATCH_ANDROID_CHILD";
                }
                break;
            case "log_user_id":
                result = OtpManager.getInstance().getUserId();
                break;
            case "log_tid":
                result = OtpManager.getInstance().getTid();
                break;
            case "log_biz_tid":
                // Returns the same tid value as log_tid.
                result = OtpManager.getInstance().getTid();
                break;
            case "log_utdid":
                result = DeviceId.getDeviceId();
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public static String joinKey(String s1, String s2) {
        return joinKey(s1, s2, null, null);
    }

    public static String joinKey(String s1, String s2, String s3) {
        return joinKey(s1, s2, s3, null);
    }

    /**
     * s3 is appended whenever it is non-null, even if empty, but s4 only when non-empty. So
     * joinKey("a","b","","") gives "a_b_" and joinKey("a","b",null,"c") gives "a_b_c".
     */
    public static String joinKey(String s1, String s2, String s3, String s4) {
        String result = s1 + "_" + s2;
        if (s3 != null) {
            result += "_" + s3;
        }

        if (s4 != null && s4.length() > 0) {
            result += "_" + s4;
        }

        return result;
    }
}
