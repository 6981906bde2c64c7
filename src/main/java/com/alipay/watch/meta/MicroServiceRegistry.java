/*
 * Keeps a process-wide static map from service name to implementation class name. registerService
 * fills it and getImplClassName reads it, with each call logged under module MicroServiceMeta.
 * Registering a service again replaces its implementation name.
 */
package com.alipay.watch.meta;

import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务寄存器：服务名到实现类名的映射
 */
public class MicroServiceRegistry {
    private final static Map<String,String> serviceImplNames = new HashMap<String, String>();

    /**
     * 注册<br/>
     * 只有服务名和实现类名都为空时才不注册
     * @param service 服务名
     * @param serviceImpl  实现类名
     */
    public static void registerService(String service,String serviceImpl){
        WatchLogger.debugForModule("MicroServiceMeta", "registerService service: " + service + ", serviceImpl: " + serviceImpl);
        // Skips only when both values are empty, so an empty service name with an implementation,
        // or a name with an empty implementation, is still stored.
        if(StringUtils.isEmpty(service) && StringUtils.isEmpty(serviceImpl))
            return;

        serviceImplNames.put(service, serviceImpl);
    }

    public static String getImplClassName(String service){
        WatchLogger.debugForModule("MicroServiceMeta", "getImplClassName service: " + service);
        // Returns "" only for an empty name that was never registered; an unregistered non-empty
        // name gets null from the map.
        if(StringUtils.isEmpty(service) && !serviceImplNames.containsKey(service))
            return "";

        return serviceImplNames.get(service);
    }

}
