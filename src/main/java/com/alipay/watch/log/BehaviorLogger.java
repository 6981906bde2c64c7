/*
 * Static helpers that send exception and behavior logs through LogAgent. Each exposure overload
 * forwards to the next one, adding an empty string, until it reaches logExposureDetailed. Exposure
 * and event logging go first to the top slice's presenter, then to the top micro application
 * context. Only when neither exists do they write straight to LogAgent under the app id "bound".
 * The direct writes flush right away, and any Throwable is only printed.
 */
package com.alipay.watch.log;

import com.alipay.android.phone.inside.log.api.behavior.BehaviorEvent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.exposure.SliceView;
import android.util.Base64;
import util.text.StringUtils;

@Deprecated
public class BehaviorLogger {

    /**
     * 打印日志
     * @param catagory
     * @param throwable
     */
    public static void logError(String catagory, Throwable throwable){
        try {
            // Category comes from the caller; the fixed constant is the log's first argument, and
            // the flush sends the record without waiting.
            LogAgent.getExceptionLogger().alog("ALIPAY_WATCH_ANDROID", catagory, throwable);
            LogAgent.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 通用曝光日志,相当于logExposureDetailed(spmValue,locString,"","","")
     * @param spmValue
     */
    public static void logExposureWithValue(String spmValue, String locString){
        logExposureWithParams(spmValue, locString, "");
    }

    /**
     * 通用曝光日志,相当于logExposureDetailed(spmValue,"","","","")
     * @param spmValue
     */
    public static void logExposure(String spmValue){
        logExposureWithValue(spmValue, "");
    }

    /**
     * 通用曝光日志接口,相当于logExposureDetailed(spmValue,locString,params,"","")
     * @param spmValue
     * @param params
     */
    public static void logExposureWithParams(String spmValue,String locString, String params){
        logExposureWithExtras(spmValue, locString, params, "");
    }

    /**
     * 通用曝光日志接口,相当于logExposureDetailed(spmValue,locString,params,extras,"")
     * @param spmValue
     * @param params
     */
    public static void logExposureWithExtras(String spmValue, String locString, String params, String extras){
        logExposureDetailed(spmValue, locString, params, extras, "");
    }

    /**
     * 通用曝光日志接口
     * @param spmValue
     * @param params
     * @param extras
     */
    public static void logExposureDetailed(String microAppId, String spmValue ,String locString,String params, String extras){
        // 先尝试通过当前的SliceView打点
        SliceView topSlice = MicroApplicationManager.getInstance().getTopSlice();
        // The top slice takes precedence over the top app; once either handles the call, nothing
        // reaches LogAgent directly.
        if (topSlice != null) {
            topSlice.getPresenter().logExp(microAppId, spmValue ,locString,params, extras);
            return ;
        }

        // 没有SliceView时，尝试通过当前的微应用上下文打点
        MicroContext topApp = MicroApplicationManager.getInstance().getTopApp();
        if (topApp != null) {
            topApp.logExp(microAppId, spmValue, locString, params, extras);
            return ;
        }

        // 都没有找到，通过公共的appid打点
        try {
            // Fallback record: page holds microAppId, the three params carry locString, params and
            // extras, and spmValue is stored as an extra parameter under an empty key.
            BehaviorEvent event = new BehaviorEvent();
            event.appId = "bound";
            event.behaviorType = BehaviorType.EXPOSURE;
            event.page = microAppId;
            event.setParam1(locString);
            event.setParam2(params);
            event.setParam3(extras);
            event.addExtParam("",spmValue);

            LogAgent.getBehaviorLogger().addEvent(event);

            // Flushes on every call, so each fallback exposure is pushed out at once.
            LogAgent.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通事件日志
     * @param appId
     * @param params
     */
    public static void logEvent(String appId, String params) {
        // Same precedence as exposure logging: slice presenter, then top app, then the direct
        // path.
        SliceView topSlice = MicroApplicationManager.getInstance().getTopSlice();
        if (topSlice != null) {
            topSlice.getPresenter().logEvent(appId, params);
            return ;
        }

        MicroContext topApp = MicroApplicationManager.getInstance().getTopApp();
        if (topApp != null) {
            topApp.logEvent(appId, params);
            return ;
        }

        try {
            // Only the direct path encodes; the presenter and app receive params raw. NO_WRAP
            // gives a single line, for example "a=1" becomes "YT0x". Empty or null params pass
            // through unchanged.
            if (!StringUtils.isEmpty(params)) {
                //非空参数先做Base64编码
                params = Base64.encodeToString(params.getBytes(), Base64.NO_WRAP);
            }

            LogAgent.getBehaviorLogger().addBehavior("bound", BehaviorType.EVENT, appId, params);
            LogAgent.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
