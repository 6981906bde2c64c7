package com.alipay.watch.common.rpc;

/**
 * The game app's RPC settings, set by the game and the device reporter.
 */
public class AppInfo {
    public static String appPackageName;
    public static String appProductVersion;
    public static String appId;
    public static String appSecret;
}
