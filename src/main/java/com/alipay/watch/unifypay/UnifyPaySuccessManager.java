/*
 * Decides whether an app uses the unified payment result page, and opens that page. The two
 * startResultPage methods fill in defaults and delegate to startSingleBtnResult. That method packs
 * every value into one JSONObject and passes it to MicroContext.startSlice with the result
 * activity as the target.
 */
package com.alipay.watch.unifypay;

import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * 中交收银台
 */
public class UnifyPaySuccessManager {

    private static final String TAG = "UnifyPaySuccessManager";

    /**
     * 是否走中交收银台
     */
    public static boolean isUnifyPayResultPage(String appId) {
        // A missing app id, a missing config, empty extInfos, a parse failure or an absent key all
        // give true. Only an explicit false in extInfos turns the page off.
        if (TextUtils.isEmpty(appId)) {
            return true;
        }

        boolean isUnifyPayResultPage = true;
        StaticAppConfigVO appConfig = AppCenterManager.getInstance().getAppConfig(appId);
        if (appConfig != null && !TextUtils.isEmpty(appConfig.extInfos)) {
            try {
                JSONObject guideInfoJson = new JSONObject(appConfig.extInfos);
                isUnifyPayResultPage = guideInfoJson.optBoolean("useUnifyPayResultPage", true);
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable(TAG, "useUnifyPaySuccessResultPage", e);
            }
        }
        return isUnifyPayResultPage;
    }

    /**
     * 打开支付结果页
     */
    public static void startResultPage(MicroContext microContext, String source, String tradeNo, String realAmount, String totalAmount) {
        // Same as startResultPageWithStyle with useLightStyle set to false.
        startResultPageWithStyle(microContext, source, tradeNo, realAmount, totalAmount, false);
    }

    /**
     * 打开支付结果页, 可指定浅色样式
     */
    public static void startResultPageWithStyle(MicroContext microContext, String source, String tradeNo, String realAmount, String totalAmount, boolean useLightStyle) {
        // Title, memo, discount amount and button name are sent as empty strings, and no caller
        // extras are passed.
        startSingleBtnResult(microContext, source, tradeNo, "", "", realAmount, totalAmount, "", "", useLightStyle, null);
    }


    /**
     * The caller's extInfo is modified in place. Keys written here overwrite any keys of the same
     * name that the caller set.
     */
    public static void startSingleBtnResult(MicroContext microContext, String appName, String tradeNo, String title, String message, String realAmount, String totalAmount, String discountAmount, String btnName, boolean useLightStyle, JSONObject extInfo) {
        try {
            if (extInfo == null) {
                extInfo = new JSONObject();
            }
            extInfo.put("micro_intent_target_activity", "com.alipay.watch.paybiz.result.UnifyPaySuccessActivity");
            // The "source" key carries the appName parameter; the shorter overloads pass their
            // source argument into it.
            extInfo.put("source", appName);// appName
            extInfo.put("tradeNumber", tradeNo);// 交易号
            extInfo.put("title", title);
            extInfo.put("memo", message);
            extInfo.put("realAmount", realAmount);
            extInfo.put("totalAmount", totalAmount);
            extInfo.put("discountAmount", discountAmount);
            extInfo.put("confirm", btnName);
            extInfo.put("useLightStyle", useLightStyle);

            microContext.startSlice(extInfo);
        } catch (JSONException e) {
            // On a JSON error the failure is only logged, and no page is opened.
            WatchLogger.errorWithTagAndThrowable(TAG, "startSingleBtnResult", e);
        }
    }
}
