/*
 * Refreshes the cached configs of the "bound_all_apps" booth from the server as a background task,
 * started by AppCenterManager.fetchBoundAppConfigs. The request asks only for static configs and
 * includes the stored token when there is one. The cache and token are replaced only when the
 * reply reports success and sets refreshToken for this booth. Any other reply, or an error, leaves
 * the cache unchanged, and no observer is ever notified.
 */
package com.alipay.watch.f.appcenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.BoothAppConfig;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.BoothAppConfigReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.WatchAppCenterReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.WatchAppCenterRes;
import com.alipay.watch.framework.device.DeviceFeatures;
import com.alipay.watch.sdk.task.AbsTask;
import util.text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class BoothConfigTask extends AbsTask<WatchAppCenterRes> {

    BoothConfigTask(AppCenterManager manager) {
        this.manager = manager;
    }

    final AppCenterManager manager;

    @Override
    protected WatchAppCenterRes doBackground() throws Throwable {
        WatchAppCenterReq watchAppCenterReq = new WatchAppCenterReq();
        watchAppCenterReq.boothAppConfigReqs = new ArrayList<BoothAppConfigReq>();
        String boothId = "bound_all_apps";
        BoothAppConfigReq boothAppConfigReq = new BoothAppConfigReq();
        // 如果发现没有token，不传
        if(!StringUtils.isEmpty(manager.getAppConfigsToken(boothId))) {
            boothAppConfigReq.appConfigsToken = manager.getAppConfigsToken(boothId);
        }
        boothAppConfigReq.booth = boothId;
        boothAppConfigReq.appConfigTypes = new ArrayList<String>();
        boothAppConfigReq.appConfigTypes.add("staticAppConfig");
        watchAppCenterReq.boothAppConfigReqs.add(boothAppConfigReq);
        // Adds the device-specific ext info from getQueryExtInfo.
        watchAppCenterReq.extInfo = manager.getQueryExtInfo();
        WatchAppCenterRes watchAppCenterRes = AppCenterManager.rpcService.queryAppConfigs(watchAppCenterReq);
        return watchAppCenterRes;
    }

    @Override
    protected void onSuccess(WatchAppCenterRes watchAppCenterRes) {
        // A successful reply whose map is empty is treated like a failure and changes nothing.
        if (watchAppCenterRes != null && watchAppCenterRes.success
                && watchAppCenterRes.boothAppConfigMap.size() > 0) {
            String boothId = "bound_all_apps";
            BoothAppConfig boothAppConfig = watchAppCenterRes.boothAppConfigMap.get(boothId);
            if(boothAppConfig != null && boothAppConfig.refreshToken) { //需要刷新本地
                manager.saveAppConfigsToken(boothAppConfig.appConfigsToken, boothId);
                // Copies the server list so the camera filter below can remove entries without
                // altering the response object.
                List list = new ArrayList(boothAppConfig.staticAppConfigVOS);
                if (!DeviceFeatures.getInstance().hasCamera()) {
                    Iterator it = list.iterator();
                    // Every camera-requiring config is dropped on devices without a camera.
                    do {
                        if (!it.hasNext()) break;
                        StaticAppConfigVO vo = (StaticAppConfigVO) it.next();
                        if (!"camera".equals(vo.requiredHardWare)) continue;
                        it.remove();
                    } while (true);
                }
                // Writes the filtered list to memory and shared preferences, which is where
                // getBoundAppConfigs, isAppBound and getAppConfig read it.
                manager.cacheAppConfigs(list, boothId);
            }
        }
    }

    @Override
    protected void onFinished() {

    }

    /**
     * Errors are dropped with no logging and no notification.
     */
    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {
    }
}
