/*
 * Holds the shared keys and launch URL for the lucky-money flow, and tells whether a jump source
 * marks the first query.
 */
package com.alipay.watch.luckymoney;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;

public class LuckyMoneyConstants {

    /**
     * These fields are public, static and not final, so any code can reassign them.
     */
    public static String resultKey = "redPacketResult";
    public static String sourceKey = "jumpSource";
    public static String authorityKey = "authority";

    public static String startAppUrl = "alipays://platformapi/startapp?appId=YOUR_APP_ID&url=https%3A%2F%2Frender.alipay.com%2Fp%2Fyuyan%2F180020010001273847%2Findex.html%3FcaprMode%3Dsync%26chinfo%3DfamilyAccountWatch&so=NO&ttb=always";

    public static boolean isFirstQuery(String jumpSource) {
        WatchLogger.infoForModule("LuckyMoneyCons", "isFirstQuery: " + jumpSource);
        // The result is true only for exactly contractQuery; null or any other source gives false.
        return TextUtils.equals(jumpSource,"contractQuery");
    }
}
