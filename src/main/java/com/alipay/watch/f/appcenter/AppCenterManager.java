/*
 * Holds the single app-center state: per-booth app config JSON and tokens, kept in memory and in
 * the "local_data_cache" shared preferences, plus entry points that start background RPC tasks.
 * Reads check memory first, then storage, and return null when both are empty; writes update both.
 * BoothConfigTask and QueryAppConfigsTask fill the cache from server replies, and lookups such as
 * getAppConfig read only the "bound_all_apps" booth. As an Observable it passes AppConfigEvent
 * objects from QueryAppConfigsTask on to registered observers.
 */
package com.alipay.watch.f.appcenter;

import com.alibaba.fastjson.JSON;
import com.alipay.payinnovation.biz.rpc.mobilegw.watch.MobilegwWatchService;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.core.model.watch.AppPreCheckRes;
import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;
import util.text.StringUtils;
import org.json.alipay.JSONObject;
import com.alipay.watch.binding.FeatureFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class AppCenterManager extends Observable {
    /**
     * Every task in this package uses this field, and it is only created inside getInstance, so no
     * task may run before the first getInstance call.
     */
    static MobilegwWatchService rpcService = null;
    /**
     * For each booth, loadAppConfigs stores false when cached JSON was found and true when it was
     * not.
     */
    public Map<String, Boolean> preCheckState = new HashMap<String, Boolean>();
    private static volatile AppCenterManager instance = null;

    private volatile HashMap<String, String> tokenCache = new HashMap();//booth - token
    private volatile HashMap<String, String> configCache = new HashMap();//booth - configs

    /**
     * Double-checked locking: because instance is volatile, the unlocked check sees a fully built
     * object, and the lock makes sure rpcService and the manager are each created once per null
     * instance.
     */
    public static AppCenterManager getInstance() {
        if (instance == null) {
            synchronized (AppCenterManager.class) {
                if (instance == null) {
                    rpcService = new RpcServiceFactory().createService(MobilegwWatchService.class);
                    instance = new AppCenterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "{}" for every brand except one, which also gets a supportRemoveBFI flag. If reading
     * that flag throws, the error is logged and the object built so far is returned.
     */
    final String getQueryExtInfo() {
        JSONObject object = new JSONObject();
        try {
            if ("XiaoTianCai".equalsIgnoreCase(DeviceInfo.getBrand())) {
                object.putBoolean("supportRemoveBFI", FeatureFlags.supportRemoveBfi());
            }
        }catch (Throwable e){
            WatchLogger.errorWithTagAndThrowable("AppCenterManager", "getQueryAppConfigExtInfo", e);
        }
        return object.toString();
        }

    /**
     * Clears only the singleton. The next getInstance builds a new manager with empty memory
     * caches and a new rpcService, while values already in shared preferences remain and are read
     * back when asked for.
     */
    public void reset() {
        instance = null;
        return;
    }

    public boolean isAppBound(String appId) {
        List<StaticAppConfigVO> list = getBoundAppConfigs();
        if (list != null && 0 != list.size()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((StaticAppConfigVO) it.next()).appId.equals(appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取appconfig
     */
    public List<StaticAppConfigVO> loadAppConfigs(String boothId) {
        // For example, with "[]" cached the state becomes false and an empty list is returned;
        // with nothing cached the state becomes true and null is returned.
        String appJson = getCachedAppConfigsJson(boothId);
        if (!StringUtils.isEmpty(appJson)) {
            preCheckState.put(boothId, false);
            return JSON.parseArray(appJson).toJavaList(StaticAppConfigVO.class);
        }
        preCheckState.put(boothId, true);
        return null;
    }

    @Override
    public void notifyObservers(Object o) {
        // java.util.Observable notifies only when its changed flag is set, so setting it here
        // makes every call reach the observers, on the calling thread.
        setChanged();
        super.notifyObservers(o);
    }

    /**
     * 获取本地的token。
     * 本地没有则返回空。
     * @param boothId
     */
    public String getAppConfigsToken(String boothId) {
        // An empty string in memory counts as a miss, so storage is checked next. A value read
        // from storage is not copied into tokenCache, so later calls read storage again.
        String tokenCached = tokenCache.get(boothId);
        if (!StringUtils.isEmpty(tokenCached)) {
            return tokenCached;
        }
        String token = SharedPrefsUtils.getString("local_data_cache", "appConfigsToken" + boothId, "");
        if (!StringUtils.isEmpty(token)) {
            return token;
        }
        return null;
    }

    public void saveAppConfigsToken(String token, String boothId) {
        tokenCache.put(boothId, token);
        SharedPrefsUtils.putString("local_data_cache", "appConfigsToken" + boothId, token);
    }

    /**
     * 获取绑定了的服务，使用rpc刷新。
     * 即使本地存在，也要网络刷新。
     */
    public void fetchBoundAppConfigs() {
        TaskExecutor.execute(new BoothConfigTask(this));
    }

    void cacheAppConfigs(List<StaticAppConfigVO> list, String boothId) {//缓存到内存和持久化
        String jsonString = JSON.toJSONString(list);
        configCache.put(boothId, jsonString);
        SharedPrefsUtils.putString("local_data_cache", "appConfigsJsonString" + boothId, jsonString);
    }

    /**
     * 获取绑定过的所有配置信息。
     */
    public List<StaticAppConfigVO> getBoundAppConfigs() {
        // Never returns null; with no cached JSON the list is simply empty.
        ArrayList configs = new ArrayList();
        String appJson = getCachedAppConfigsJson("bound_all_apps");
        if (!StringUtils.isEmpty(appJson)) {
            configs.addAll(JSON.parseArray(appJson).toJavaList(StaticAppConfigVO.class));
        }
        return configs;
    }

    /**
     * Uses the same two-level lookup as getAppConfigsToken, with the storage key
     * "appConfigsJsonString" plus the booth id.
     */
    public String getCachedAppConfigsJson(String boothId) {
        String configCached = configCache.get(boothId);
        if (!StringUtils.isEmpty(configCached)) {
            return configCached;
        }
        String configStored = SharedPrefsUtils.getString("local_data_cache", "appConfigsJsonString" + boothId, "");
        if (!StringUtils.isEmpty(configStored)) {
            return configStored;
        }
        return null;
    }

    /**
     * 根据类型从服务器查询配置了。
     * @param booths booth - typeList
     */
    public void queryAppConfigs(Map<String, List<String>> booths) {
        TaskExecutor.execute(new QueryAppConfigsTask(this,booths));
    }

    /**
     * 应用启动前执行服务器检测。
     */
    public void preCheckApp(String appId, Callback.Listener<AppPreCheckRes> callback) {
        TaskExecutor.execute(new AppPreCheckTask(this,appId,callback));
    }

    /**
     * 授权app，授权失败返回异常信息。
     */
    public void authorizeApp(String appId, Callback.Listener<WatchAppAuthRes> callback, String state) {
        // The argument order here differs from the AppAuthTask constructor, which takes state
        // before the callback.
        TaskExecutor.execute(new AppAuthTask(this,appId,state,callback));
    }

    /**
     * 获取应用配置，从已经绑定的应用列表中
     */
    public StaticAppConfigVO getAppConfig(String appId) {
        List<StaticAppConfigVO> list = getBoundAppConfigs();
        if (list != null && 0 != list.size()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                StaticAppConfigVO configVO = (StaticAppConfigVO) it.next();
                if (configVO.appId.equals(appId)) {
                    return configVO;
                }
            }
        }
        return null;
    }

}
