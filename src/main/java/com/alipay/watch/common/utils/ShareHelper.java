/*
 * Routes share requests and parent-reminder requests. The share methods wrap ShareData or caller
 * JSON into a SHARE_PARAMS string extra and start a brand-specific activity for a result. The
 * remind methods queue an RPC task on TaskExecutor. Two device checks read the brand from
 * DeviceInfo and the Build model string to decide whether a feature is supported.
 */
package com.alipay.watch.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.share.ShareData;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

/**
 * Opens a vendor share screen by brand; on any other brand, or when context is not an Activity,
 * nothing happens.
 */
public class ShareHelper {
    /**
     * Both brand branches build the same three keys with a fixed target value and differ only in
     * the target activity class.
     */
    public static void shareParentRequest(Object context, ShareData shareData, String pushParentAuthCode) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (DeviceInfo.getBrand().equals("XiaoTianCai")) {
                Intent intent = new Intent();
                intent.setClassName(activity, "com.brirevan.alipay.CommonShareActivity");
                JSONObject jsonObject = new JSONObject();
                // A failed put is logged, and the intent still goes out with whatever keys were
                // added before it.
                try {
                    jsonObject.a("SHARE_DATA", ShareData.toJson(shareData));
                    jsonObject.a("SHARE_EXT_INFO", (Object) pushParentAuthCode);
                    jsonObject.a("SHARE_TARGET", (Object) "SHARE_TO_PARENT");
                } catch (Exception e) {
                    WatchLogger.errorWithThrowable("ShareHelper", e);
                }
                intent.putExtra("SHARE_PARAMS", jsonObject.toString());
                // The result comes back to the activity's onActivityResult with request code
                // 30001.
                activity.startActivityForResult(intent, 30001);
            } else if (DeviceInfo.getBrand().equals("HuaWei")) {
                Intent intent = new Intent();
                intent.setClassName(activity, "com.huawei.alipay.HwShareActivity");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.a("SHARE_DATA", ShareData.toJson(shareData));
                    jsonObject.a("SHARE_EXT_INFO", (Object) pushParentAuthCode);
                    jsonObject.a("SHARE_TARGET", (Object) "SHARE_TO_PARENT");
                } catch (Exception e2) {
                    WatchLogger.errorWithThrowable("ShareHelper", e2);
                }
                intent.putExtra("SHARE_PARAMS", jsonObject.toString());
                activity.startActivityForResult(intent, 30001);
            }
        }
    }

    /**
     * Same payload shape as shareParentRequest, but the caller supplies the data object and the
     * target, and only the first brand is handled; others do nothing.
     */
    public static void shareWithParams(Object context, JSONObject jsonObject, String extInfo, String shareTo) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (DeviceInfo.getBrand().equals("XiaoTianCai")) {
                Intent intent = new Intent();
                intent.setClassName(activity, "com.brirevan.alipay.CommonShareActivity");
                JSONObject params = new JSONObject();
                try {
                    params.a("SHARE_DATA", jsonObject);
                    params.a("SHARE_EXT_INFO", (Object) extInfo);
                    params.a("SHARE_TARGET", (Object) shareTo);
                } catch (Exception e) {
                    WatchLogger.errorWithThrowable("ShareHelper", e);
                }
                intent.putExtra("SHARE_PARAMS", params.toString());
                activity.startActivityForResult(intent, 30001);
            }
        }
    }

    /**
     * Sends the reminder with no listener, so its outcome is not reported.
     */
    public static void shareParentRequestSimple(ShareData shareData) {
        sendParentRemindWithCallback(shareData, null);
    }

    /**
     * Takes a prepared request, unlike sendParentRemindWithCallback, which builds one from
     * ShareData.
     */
    public static void sendParentRemindMsg(final ParentRemindMsgReq req, final Callback.Listener<ParentRemindMsgRes> callback) {
        TaskExecutor.execute(new ParentRemindTask(req, callback));
    }

    /**
     * Returns at once; the RPC runs in SendParentRemindTask, and results arrive through callback,
     * which may be null.
     */
    public static void sendParentRemindWithCallback(final ShareData request, final Callback.Listener<ParentRemindMsgRes> callback) {
        TaskExecutor.execute(new SendParentRemindTask(request, callback));
    }

    /**
     * On HuaWei the flag comes from a system setting that defaults to 0; context must be a Context
     * there or the cast throws. On XiaoTianCai it follows the same model rule as
     * isXiaoTianCaiDevice.
     */
    public static boolean hasPocketMoneyFlag(Object context) {
        // For a brand that is neither, the && short-circuits and the setting is never read, so the
        // cast is skipped.
        if (!"XiaoTianCai".equals(DeviceInfo.getBrand())) {
            return "HuaWei".equals(DeviceInfo.getBrand()) && Settings.System.getInt(((Context) context).getContentResolver(), "support_alipay_pocket_money_flag", 0) == 1;
        }
        // Any model without the substring returns true right away, so only names that contain it
        // reach the ten checks below.
        if (!Build.MODEL.contains("Z1")) {
            return true;
        }
        // the Z1 model itself is excluded, Z10 to Z19 are not
        if (Build.MODEL.contains("Z10") || Build.MODEL.contains("Z11") || Build.MODEL.contains("Z12") || Build.MODEL.contains("Z13") || Build.MODEL.contains("Z14") || Build.MODEL.contains("Z15") || Build.MODEL.contains("Z16") || Build.MODEL.contains("Z17") || Build.MODEL.contains("Z18") || Build.MODEL.contains("Z19")) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for every other brand; for the first brand, a model "AB-Z1" returns false,
     * while "AB-Z15" or "AB-7" returns true.
     */
    public static boolean isXiaoTianCaiDevice() {
        if (!"XiaoTianCai".equals(DeviceInfo.getBrand())) {
            return false;
        }
        if (!Build.MODEL.contains("Z1")) {
            return true;
        }
        // the Z1 model itself is excluded, Z10 to Z19 are not
        if (Build.MODEL.contains("Z10") || Build.MODEL.contains("Z11") || Build.MODEL.contains("Z12") || Build.MODEL.contains("Z13") || Build.MODEL.contains("Z14") || Build.MODEL.contains("Z15") || Build.MODEL.contains("Z16") || Build.MODEL.contains("Z17") || Build.MODEL.contains("Z18") || Build.MODEL.contains("Z19")) {
            return true;
        }
        return false;
    }
}
