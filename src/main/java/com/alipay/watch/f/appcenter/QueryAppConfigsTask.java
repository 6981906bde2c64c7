/*
 * Queries the server for the app configs of several booths in one request and reports the outcome
 * to AppCenterManager's observers as AppConfigEvent objects. AppCenterManager.queryAppConfigs
 * starts it with a map from booth id to requested config types. For each booth whose reply sets
 * refreshToken, the token and the filtered static configs are saved through the manager before the
 * event is sent. Real-time configs are never cached; they only travel in events. Every failure
 * path sends one "error" event per requested booth.
 */
package com.alipay.watch.f.appcenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.BoothAppConfig;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.BoothAppConfigReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.RealTimeAppConfigVO;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.WatchAppCenterReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.WatchAppCenterRes;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.framework.device.DeviceFeatures;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;
import util.text.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class QueryAppConfigsTask extends AbsTask<WatchAppCenterRes> {

    /**
     * Maps each booth id to a list of config type names. The values must be Lists, because they
     * are cast to Collection in doBackground and to List in onSuccess.
     */
    final Map boothTypes;
    final AppCenterManager manager;

    QueryAppConfigsTask(AppCenterManager appCenterManager, Map booths) {
        this.manager = appCenterManager;
        this.boothTypes = booths;
    }

    @Override
    protected WatchAppCenterRes doBackground() throws Throwable {
        WatchAppCenterReq watchAppCenterReq = new WatchAppCenterReq();
        watchAppCenterReq.boothAppConfigReqs = new ArrayList<BoothAppConfigReq>();
        Iterator iterator = boothTypes.keySet().iterator();
        while (iterator.hasNext()) {
            String boothId = (String) iterator.next();
            BoothAppConfigReq boothAppConfigReq = new BoothAppConfigReq();
            // 如果发现没有token，不传
            if(!StringUtils.isEmpty(manager.getAppConfigsToken(boothId))) {
                boothAppConfigReq.appConfigsToken = manager.getAppConfigsToken(boothId);
            }
            boothAppConfigReq.booth = boothId;
            boothAppConfigReq.appConfigTypes = new ArrayList<String>();
            // Sends the requested types as given. For example, {"home": ["staticAppConfig",
            // "realTimeAppConfig"]} produces one entry for booth home with both types. An empty
            // map produces a request with no booth entries.
            boothAppConfigReq.appConfigTypes.addAll((Collection) boothTypes.get(boothId));
            watchAppCenterReq.boothAppConfigReqs.add(boothAppConfigReq);
        }
        watchAppCenterReq.extInfo=manager.getQueryExtInfo();
        WatchAppCenterRes watchAppCenterRes = AppCenterManager.rpcService.queryAppConfigs(watchAppCenterReq);
        return watchAppCenterRes;
    }

    @Override
    protected void onSuccess(WatchAppCenterRes watchAppCenterRes) {
        // A low-version config is reported in its own event, whatever happens with the booths
        // below.
        if (watchAppCenterRes != null && watchAppCenterRes.success && watchAppCenterRes.lowVersionConfigVO != null) {
            AppConfigEvent appConfigEvent = new AppConfigEvent();
            appConfigEvent.type = "lowVersionUpgrade";
            appConfigEvent.booth = "lowVersionUpgrade";
            appConfigEvent.lowVersionConfig = watchAppCenterRes.lowVersionConfigVO;
            manager.notifyObservers(appConfigEvent);
        }
        // This one event object is reused for every booth, so a field set for an earlier booth,
        // such as realTimeAppConfigs, stays set in later notifications unless it is overwritten.
        AppConfigEvent event = new AppConfigEvent();
        if (watchAppCenterRes != null && watchAppCenterRes.success
                && watchAppCenterRes.boothAppConfigMap.size() > 0) {
            Iterator iterator = boothTypes.keySet().iterator();
            while (iterator.hasNext()) {
                String boothId = (String) iterator.next();
                BoothAppConfig boothAppConfig = watchAppCenterRes.boothAppConfigMap.get(boothId);
                // A booth missing from the reply gets an "error" event, and the remaining booths
                // are still handled.
                if (boothAppConfig == null) {
                    event.type = "error";
                    event.booth = boothId;
                    manager.notifyObservers(event);
                    continue;
                }
                List list = (List) boothTypes.get(boothId);
                // The event type is chosen as follows. A refreshed booth whose real-time data was
                // requested and returned gives "ALL", and any other refreshed booth gives
                // "static". A booth that was not refreshed gives "realTime" when real-time data
                // was requested and returned, and otherwise sends nothing.
                if (boothAppConfig.refreshToken) { //需要刷新本地
                    manager.saveAppConfigsToken(boothAppConfig.appConfigsToken, boothId);
                    List list1 = new ArrayList(boothAppConfig.staticAppConfigVOS);
                    if (!DeviceFeatures.getInstance().hasCamera()) {
                        Iterator iterator1 = list1.iterator();
                        // Every camera-requiring config is removed from the list.
                        do {
                            if (!iterator1.hasNext()) break;
                            StaticAppConfigVO staticAppConfigVO = (StaticAppConfigVO) iterator1.next();
                            if (!"camera".equals(staticAppConfigVO.requiredHardWare)) continue;
                            iterator1.remove();
                            continue;
                        } while (true);
                    }
                    // Drops every config whose appId occurs anywhere in the string from
                    // DeviceInfo.getEmptyValue(); for example, with "A1,B2" the configs with appId
                    // A1 and B2 are removed.
                    String emptyValue = DeviceInfo.getEmptyValue();
                    if (!StringUtils.isEmpty(emptyValue)) {
                        Iterator iterator1 = list1.iterator();
                        while (iterator1.hasNext()) {
                            StaticAppConfigVO staticAppConfigVO = (StaticAppConfigVO) iterator1.next();
                            if (emptyValue.contains(staticAppConfigVO.appId))
                                iterator1.remove();
                        }
                    }
                    // Caching happens before observers are notified, so a listener that reads
                    // getCachedAppConfigsJson already sees the new list.
                    manager.cacheAppConfigs(list1, boothId);
                    if (list.contains("realTimeAppConfig")
                            && boothAppConfig.realTimeAppConfigVOS != null) {
                        event.type = "ALL";
                        event.booth = boothId;
                        event.realTimeAppConfigs = new ArrayList<RealTimeAppConfigVO>();
                        event.realTimeAppConfigs.addAll(boothAppConfig.realTimeAppConfigVOS);
                    } else {
                        event.type = "static";
                        event.booth = boothId;
                    }
                    manager.notifyObservers(event);
                } else {
                    if (list.contains("realTimeAppConfig")
                            && boothAppConfig.realTimeAppConfigVOS != null) {
                        event.type = "realTime";
                        event.booth = boothId;
                        event.realTimeAppConfigs = new ArrayList<RealTimeAppConfigVO>();
                        event.realTimeAppConfigs.addAll(boothAppConfig.realTimeAppConfigVOS);
                        manager.notifyObservers(event);
                    }
                }
            }
        } else {
            // A null reply, a reply with success false, or one with an empty map all lead here.
            // errorCode and memo are copied only when a reply exists.
            Iterator iterator = boothTypes.keySet().iterator();
            while (iterator.hasNext()) {
                String boothId = (String) iterator.next();
                event.type = "error";
                event.booth = boothId;
                event.errorCode = watchAppCenterRes != null ? watchAppCenterRes.errorCode : null;
                event.memo = watchAppCenterRes != null ? watchAppCenterRes.memo : null;
                manager.notifyObservers(event);
            }
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {
        // These error events carry no errorCode or memo, unlike the failure events sent from
        // onSuccess.
        WatchLogger.errorThrowable(throwable);
        AppConfigEvent event = new AppConfigEvent();
        Iterator iterator = boothTypes.keySet().iterator();
        while (iterator.hasNext()) {
            String boothId = (String) iterator.next();
            event.type = "error";
            event.booth = boothId;
            manager.notifyObservers(event);
        }
    }

    @Override
    protected void onFinished() {

    }
}
