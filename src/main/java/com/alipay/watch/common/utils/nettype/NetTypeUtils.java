/*
 * Derives a network label and a carrier identifier from Android system services. getNetworkType
 * combines NetworkUtils' numeric class with the mobile-data switch read by isMobileDataEnabled.
 * getOperatorName returns either the SIM operator code or the active network's extra info, which
 * CarrierUtils then looks up. Failures are logged and replaced by fallback values instead of being
 * thrown.
 */
package com.alipay.watch.common.utils.nettype;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alipay.watch.log.WatchLogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * 获取网络类型工具类
 */
public class NetTypeUtils {

    /**
     * 网络类型列表
     */
    public final static List<String> NETWORK_TYPES = Arrays.asList("2G", "3G", "4G", "WIFI_XG", "5G");

    /**
     * Names of the three CarrierType constants, in the order CM, CU, CT.
     */
    public static final List<String> CARRIER_NAMES = Arrays.asList(CarrierType.CM.name(), CarrierType.CU.name(), CarrierType.CT.name());

    private static final String TAG = "NetTypeUtils";

    public static String getNetworkType(Context context) {
        // Stays "None" when the class is 0 or unmapped, or when anything throws.
        String netType = "None";

        try {
            boolean isEnableMobile = isMobileDataEnabled(context);
            int networkClass = NetworkUtils.getCurrentNetworkClass(context);
            if (3 == networkClass) {
                // Class 3 is Wi-Fi: with mobile data switched on it is reported as "WIFI_XG",
                // otherwise as plain "WIFI", which is not one of NETWORK_TYPES.
                netType = isEnableMobile ? "WIFI_XG" : "WIFI";
            } else {
                boolean is5GMobileNetwork = NetworkUtils.is5GNetwork(context);
                WatchLogger.debugForModule(TAG, "carrier getNetWorkType is5GMobileNetwork:" + is5GMobileNetwork +  ", isMobileDataEnabled:" + isEnableMobile);
                // is5GNetwork is true only when the current class is 5, so both branches turn
                // class 5 into "5G"; classes 1, 2 and 4 become "2G", "3G" and "4G".
                if (!is5GMobileNetwork) {
                    if (1 == networkClass) {
                        netType = "2G";
                    } else if (2 == networkClass) {
                        netType = "3G";
                    } else if (4 == networkClass) {
                        netType = "4G";
                    } else if (5 == networkClass) {
                        netType = "5G";
                    }
                } else {
                    netType = "5G";
                }
            }
            WatchLogger.debugForModule(TAG, "carrier getNetWorkType = " + netType);
        } catch (Exception e) {
            WatchLogger.errorWithThrowable(TAG, e);
        }
        return netType;
    }

    /**
     * 判断移动网开关是否打开
     *
     * @param context 上下文对象
     * @return boolean
     */
    public static boolean isMobileDataEnabled(Context context) {
        // Serves both as the early result when no SIM is present and as the fallback when reading
        // the switch fails.
        boolean isMobileEnable = false;

        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telMgr.getSimState();
            // Only SIM_STATE_ABSENT returns early; every other SIM state, including unknown or
            // locked, goes on to read the switch.
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    WatchLogger.errorWithTag(TAG, "没有sim卡 返回FALSE");
                    return isMobileEnable;
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getMobileDataEnabled is looked up by reflection on the runtime class of the
            // ConnectivityManager and made accessible before it is invoked. A missing method, an
            // access error or a null or non-boolean result is caught below and leaves the result
            // false.
            Method method = Class.forName(cm.getClass().getName())
                    .getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            Object result = method.invoke(cm);
            isMobileEnable = (boolean) result;
            WatchLogger.debugForModule(TAG, "isMobileDataEnabled = " + isMobileEnable);
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable(TAG, "isMobileData error", throwable);
        }

        return isMobileEnable;
    }

    /**
     * 获取SIM卡运营商代码
     */
    private static String getSimOperator2(Context context) {

        // A null context gives an empty string rather than null.
        if (context == null) {
            return "";
        }

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns whatever TelephonyManager reports; CarrierUtils matches it against its numeric
        // keys.
        String simOperator = manager.getSimOperator();

        WatchLogger.debugForModule(TAG, "sim-operator : " + simOperator);

        return simOperator;
    }

    /**
     * 获取网络运营商名字
     */
    public static String getOperatorName(Context context, boolean isSimOperator) {

        // Stays null when there is no active network or when it is not available.
        String strSimOperator = null;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {

                // A Wi-Fi connection uses the SIM operator code, and any other type uses the
                // network's extra info string, so the same device can report a numeric code or a
                // text name depending on the active link.
                if (activeNetInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                    strSimOperator = getSimOperator2(context);
                } else {
                    strSimOperator = activeNetInfo.getExtraInfo();
                }
            }

            WatchLogger.debugForModule(TAG, "carrier getSimOperator:" + strSimOperator);

        } catch (Throwable throwable) {

            WatchLogger.errorWithTagAndThrowable(TAG, "getNetType error", throwable);
            // Any failure returns the literal "error" instead of null, so callers can tell it
            // apart from having no network; CarrierUtils maps it to null.
            strSimOperator = "error";//网络状态获取错误
        }

        return strSimOperator;
    }


}
