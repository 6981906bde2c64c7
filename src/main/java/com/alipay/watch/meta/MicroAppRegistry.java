/*
 * Keeps a process-wide static map from micro app ID to implementation class name. registerApp
 * fills it and getAppClassName reads it, with each call logged under module MicroAppMeta.
 * Registering an ID again replaces its class name.
 */
package com.alipay.watch.meta;

import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 微应用注册表：微应用ID到实现类名的映射
 */
public final class MicroAppRegistry {

    private final static Map<String,String> appClassNames = new HashMap<String, String>();

    /**
     * 注册<br/>
     * 只有微应用ID和类名都为空时才不注册
     * @param appKeyword 微应用ID
     * @param className  实现类名
     */
    public static void registerApp(String appKeyword,String className){
        WatchLogger.debugForModule("MicroAppMeta","registerApp appId: "+appKeyword +", className: " +className);
        // Skips only when both values are empty, so an empty ID with a class name, or an ID with
        // an empty class name, is still stored.
        if(StringUtils.isEmpty(appKeyword) && StringUtils.isEmpty(className))
            return;

        appClassNames.put(appKeyword, className);
    }

    public static String getAppClassName(String appKeyword){
        WatchLogger.debugForModule("MicroAppMeta", "getAppClassName appId: " + appKeyword);
        // Returns "" only for an empty ID that was never registered; an unregistered non-empty ID
        // gets null from the map.
        if(StringUtils.isEmpty(appKeyword) && !appClassNames.containsKey(appKeyword))
            return "";

        return appClassNames.get(appKeyword);
    }

}
