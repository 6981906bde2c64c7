/*
 * Decides, for each app launch, whether to let it proceed or to redirect it to the app with id
 * 30000020. Configs come from AppCenterManager's bound list, and apps without a config pass
 * through untouched. An app whose config asks for a pre-check is redirected unless the launch
 * params already carry SHOW_NEW_GUIDE, SHOW_TRY or CHECK_DONE; otherwise its extInfos entries are
 * merged into the params.
 */
package com.alipay.watch.f.appcenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.AppInterceptor;
import com.alipay.watch.micro.app.MicroApplicationManager;
import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.Iterator;

public class AppCenterStartAppHandler extends AppInterceptor {

    private boolean handleStartApp(String appId, JSONObject params) {
        // The redirect target itself is never intercepted.
        if (StringUtils.equals(appId, "30000020")) {
            return false;
        }
        final StaticAppConfigVO appConfig = AppCenterManager.getInstance().getAppConfig(appId);
        if (appConfig != null) {
            if (!appConfig.appPreCheck || params.has("SHOW_NEW_GUIDE") || params.has("SHOW_TRY") || params.has("CHECK_DONE")) {
                // Writes each key of extInfos into the caller's params as a string; for example,
                // {"a":1} sets a to "1". A parse failure is ignored and the launch still goes
                // ahead.
                if (!StringUtils.isEmpty(appConfig.extInfos)) {
                    try {
                        JSONObject jsonObject = new JSONObject(appConfig.extInfos);
                        Iterator iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            params.put(key, (Object) jsonObject.optString(key));
                        }
                    } catch (Throwable throwable) {
                    }
                }
                return false;
            } else {
                JSONObject launchParams = new JSONObject();
                try {
                    launchParams.put("appId", (Object) appId);
                    launchParams.put("source", (Object) params.optString("source"));
                } catch (Throwable th) {
                    WatchLogger.errorWithThrowable("AppCenterStartAppHandler", th);
                }
                try {
                    // When extInfos sets passParams to true, the original params travel along as
                    // one JSON string under that name.
                    if (!StringUtils.isEmpty(appConfig.extInfos)
                            && new JSONObject(appConfig.extInfos).optBoolean("passParams", false)) {
                        String passParams = params.toString();
                        if (!StringUtils.isEmpty(passParams)) {
                            launchParams.put("passParams", (Object) passParams);
                        }
                    }
                } catch (Throwable th2) {
                    WatchLogger.errorWithTagAndThrowable("AppCenterStartAppHandler",
                            "preCheck parse configs", th2);
                }
                // Returning true reports that this redirect has handled the original launch.
                MicroApplicationManager.getInstance().launch("", "30000020", launchParams);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean shouldIntercept(String appId, JSONObject params) {
        return handleStartApp(appId, params);
    }

    @Override
    protected boolean intercept(String appId, JSONObject params) {
        return handleStartApp(appId, params);
    }

}
