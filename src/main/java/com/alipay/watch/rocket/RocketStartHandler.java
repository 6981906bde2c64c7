/*
 * Intercepts app launches and routes an app to the mini-program path. It returns true and starts
 * the app directly only when the appId is non-empty, the launch is not flagged
 * KEY_APP_START_FORCE_NATIVE, and the app center has a config with dynamic info for it. Every
 * other case returns false and leaves the launch to other handling.
 */
package com.alipay.watch.rocket;

import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.AppInterceptor;

import org.json.alipay.JSONObject;

public class RocketStartHandler extends AppInterceptor {

    @Override
    protected boolean intercept(String appId, JSONObject jsonParams) {
        if (TextUtils.isEmpty(appId)) {
            WatchLogger.errorWithTag("RocketStartAppHandler", "invalid appId");
            return false;
        }
        if (jsonParams.a("KEY_APP_START_FORCE_NATIVE", false)) {
            WatchLogger.infoForModule("RocketStartAppHandler", "force native appId: " + appId);
            return false;
        }
        StaticAppConfigVO vo = AppCenterManager.getInstance().getAppConfig(appId);
        // An unknown appId, or one without dynamic info, is not a mini-program launch here.
        if (null == vo) {
            return false;
        }
        if (null == vo.appDynamicInfo) {
            return false;
        }
        WatchLogger.infoForModule("RocketStartAppHandler", "get app config or dynamic info success");
        // 跳到小程序页面
        startAppDirect(appId, jsonParams);
        return true;
    }
}
