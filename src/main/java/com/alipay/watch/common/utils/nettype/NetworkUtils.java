/*
 * Reduces the active network to a small integer class: 0 for none or unknown, 1 for 2G, 2 for 3G,
 * 3 for Wi-Fi, 4 for 4G and 5 for 5G. getCurrentNetworkClass fetches the active NetworkInfo
 * through getActiveNetworkInfo2 and passes it to getNetworkClass. getNetworkClass decides Wi-Fi
 * directly and sends mobile networks through the subtype table in mapSubtypeToClass. Errors are
 * logged and turned into 0 or null.
 */
package com.alipay.watch.common.utils.nettype;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alipay.watch.log.WatchLogger;

/**
 * 网络类型获取工具
 */
public class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    /**
     * 获取单个网络类型
     *
     * @param network
     * @return 0=none; 1=2G; 2=3G; 3=wifi; 4=4G; 5=5G
     */
    public static int getNetworkClass(NetworkInfo network) {

        int networkClass = 0;

        if (null == network) {

            return networkClass;
        }

        // An unavailable network counts as none even though it is present.
        if (!network.isAvailable()) {

            return networkClass;
        }

        int networkType = network.getType();

        if (ConnectivityManager.TYPE_WIFI == networkType) {

            //WIFI 返回3
            networkClass = 3;
        } else if (ConnectivityManager.TYPE_MOBILE == networkType) {

            // Any connection type other than Wi-Fi or mobile keeps 0.
            networkClass = getMobileNetworkClass(network);
        }

        return networkClass;
    }

    /**
     * 获取当前网络类型
     *
     * @param context
     * @return 0=none; 1=2G; 2=3G; 3=wifi; 4=4G; 5=5G
     */
    public static int getCurrentNetworkClass(Context context) {

        if (null == context) {

            return 0;
        }

        NetworkInfo current = NetworkUtils.getActiveNetworkInfo2(context);

        return getNetworkClass(current);
    }

    /**
     * 判断当前是否5g网络接入场景
     */
    public static boolean is5GNetwork(Context context) {
        if (context == null) {
            return false;
        }
        // Reads the active network again, so it can be used on its own without an earlier class
        // lookup.
        return getCurrentNetworkClass(context) == 5;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private static int getMobileNetworkClass(NetworkInfo network) {

        //以防万一，加入此代码块
        if (network == null) {

            return 0;
        }

        // A throw from getSubtype or from the mapping is logged and yields 0, the same result as
        // an unknown subtype.
        try {

            int subType = network.getSubtype();

            return getNetworkClassOfSubtype(subType);

        } catch (Throwable throwable) {

            WatchLogger.errorWithTag(TAG, "getMobileNetworkClass ex= " + throwable.toString());
        }

        return 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        // Unlike getNetworkClass, which only needs isAvailable, this requires an established
        // connection.
        return info != null && info.isConnected();
    }

    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo2(Context context) {

        try {

            // A null context throws here and is caught, so the method returns null instead of
            // failing.
            android.net.ConnectivityManager connMgr = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            return connMgr.getActiveNetworkInfo();

        } catch (Throwable throwable) {

            WatchLogger.errorWithTagAndThrowable(TAG, "getActiveNetworkInfo exception ", throwable);

            return null;
        }
    }

    /**
     * 根据网络子类型获取网络类别
     *
     * @param networkType 网络类型
     * @return 0=未知; 1=2G; 2=3G; 4=4G; 5=5G
     */
    public static int getNetworkClassOfSubtype(int networkType) {

        int result = mapSubtypeToClass(networkType);

        // Only unmapped subtypes are logged, and the log keeps the subtype number for diagnosis.
        if (result == 0) {
            WatchLogger.debugForModule(TAG, "getMobileNetworkClass, networkType= " + networkType + ",result= " + result);
        }

        return result;
    }

    /**
     * 根据NetworkInfo.getSubtype()的值，返回具体的联网方式
     *
     * @param subType NetworkInfo.getSubtype()
     */
    private static int mapSubtypeToClass(int subType) {
        int result;

        // Never returns 3, because Wi-Fi is decided from the connection type, not the subtype. For
        // example, subtype 13 gives 4, and an unlisted value such as 0 falls to the default and
        // gives 0.
        switch (subType) {

            case 1: //GPRS
            case 2: //EDGE
            case 4: //CDMA
            case 7: //1xRTT
            case 11: //IDEN
            case 16: { //GSM
                //NET_2G = 1
                result = 1;
            }
            break;
            case 3: //UMTS
            case 5: //EVDO_0
            case 6: //EVDO_A
            case 8: //HSDPA
            case 9: //HSUPA
            case 10: //HSPA
            case 12: //EVDO_B
            case 14: //EHRPD
            case 15: //HSPAP
            case 17: { //TD_SCDMA
                //NET_3G = 2
                result = 2;
            }
            break;

            case 13: //LTE
            case 18: //IWLAN
            case 19: { //LTE_CA
                //NET_4G = 4
                result = 4;
            }
            break;

            case 20: { //NR
                result = 5;
            }
            break;
            default: {
                //NET_UNKNOWN = 0
                result = 0;
            }
            break;
        }

        return result;
    }

}
