/*
 * Result of RouteService.route. A new instance starts with success false, resultCode 0, sampling
 * and fuseReplayTag false, and an empty extInfo.
 */
package com.alipay.android.watchsdk.rpc.scanpay;

import java.io.Serializable;

public class RouteRes implements Serializable {
    public boolean success = false;

    public int resultCode = 0;

    public String memo;

    public boolean sampling = false;

    public boolean fuseReplayTag = false;

    public String extInfo = "";

    public String routeInfos;

    public String openType;
}
