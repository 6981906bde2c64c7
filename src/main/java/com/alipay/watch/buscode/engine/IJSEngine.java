/*
 * Contract for a script engine that JSEngineFactory creates by reflection: initialisation, a
 * readiness check, keyed method calls with JSON arguments reported through JSEngineCallback,
 * plugin registration, and teardown.
 */
package com.alipay.watch.buscode.engine;

import org.json.alipay.JSONObject;

public interface IJSEngine {
    abstract void init();

    abstract void callJSMethod(String execKey, JSONObject args, JSEngineCallback callback);

    abstract boolean hasPrepared();

    /**
     * 向引擎中注入插件
     *
     * @param plugin
     */
    abstract void registerPlugin(DynamicCodePlugin plugin);


    abstract void destroy();
}
