package com.alipay.watch.payResult;

import android.content.Intent;
import android.text.TextUtils;

import app.wallet.OtpManager;

import com.alipay.android.watchsdk.rpc.sky.model.AccountTypeEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgReq;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.BaseMicroActivity;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.share.ShareData;
import com.alipay.watch.payResult.model.UnifyPayResultButtonItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UnifyPayResultHelper {

    /**
     * 打开 url 链接
     *
     * @param appendTid 是否需要添加 tid 参数
     */
    public static void openSchemeUrl(String url, boolean appendTid, ShareData data) {
        if (url.startsWith("alipays://")) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(url);
                // The appended parameters are URL-encoded here, before the whole scheme is encoded
                // again for the relay link.
                if (appendTid) {
                    sb.append(URLEncoder.encode("&chInfo=unifyPayResult&tid=" +
                            OtpManager.getInstance().getTid(), "UTF-8"));
                }
                //用 render 中转页包装 scheme
                data.setShareLink("https://render.alipay.com/p/s/i/?scheme=" +
                        URLEncoder.encode(sb.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by Java, but if this branch ran, the share link would
                // not be updated.
                WatchLogger.errorThrowable(e);
            }
        } else {
            data.setShareLink(url);
        }
    }

    public static void logResultExposure(BaseMicroActivity activity, Intent intent, String pageValue, String memo) {
        // Without an intent nothing is logged.
        if (intent == null) {
            return;
        }
        SkyPayResultEnum payResult = (SkyPayResultEnum) intent.getSerializableExtra("pay_result");
        SkyPayFailStatusEnum payStatus = (SkyPayFailStatusEnum) intent.getSerializableExtra("pay_status");
        String payResultErrorCode = intent.getStringExtra("pay_result_error_code");
        String payResultDefaultTitle = intent.getStringExtra("pay_result_default_title_str");
        String payResultDefaultMemo = intent.getStringExtra("pay_result_default_memo_str");
        String tradeNumber = intent.getStringExtra("tradeNumber");
        String reasonParam = payStatus != null ? payStatus.name() : "custom";

        StringBuilder paramsBuilder = new StringBuilder();
        // Each present field adds key=value with a trailing comma, except tradeNumber. For
        // example, memo "x" and tradeNumber "T1" give memo=x,tradeNumber=T1. Empty or null fields
        // are skipped.
        if (!TextUtils.isEmpty(memo)) {
            paramsBuilder.append("memo=" + memo + ",");
        }
        if (!TextUtils.isEmpty(payResultErrorCode)) {
            paramsBuilder.append("errorCode=" + payResultErrorCode + ",");
        }
        if (!TextUtils.isEmpty(payResultDefaultTitle)) {
            paramsBuilder.append("titleStr=" + payResultDefaultTitle + ",");
        }
        if (!TextUtils.isEmpty(payResultDefaultMemo)) {
            paramsBuilder.append("memoStr=" + payResultDefaultMemo + ",");
        }
        if (!TextUtils.isEmpty(tradeNumber)) {
            paramsBuilder.append("tradeNumber=" + tradeNumber);
        }

        // The key joins Result, the pay result name (empty if absent) and the reason. The error
        // code is passed as its own argument as well as inside the params.
        activity.logExp(LogConfigProvider.joinKey("Result",
                payResult != null ? payResult.name() : "",
                reasonParam),
                pageValue,
                payResultErrorCode != null ? payResultErrorCode : "",
                paramsBuilder.toString());
    }

    public static void logButtonClick(BaseMicroActivity activity, Intent intent, UnifyPayResultButtonItem item,
        StringBuilder paramsBuilder) {
        // The caller's builder is appended to, so any text it already holds comes first in the
        // logged params.
        if (item == null || intent == null || paramsBuilder == null) {
            return;
        }

        SkyPayResultEnum payResult = (SkyPayResultEnum) intent.getSerializableExtra("pay_result");
        SkyPayFailStatusEnum payStatus = (SkyPayFailStatusEnum) intent.getSerializableExtra("pay_status");
        String payResultErrorCode = intent.getStringExtra("pay_result_error_code");
        if (!TextUtils.isEmpty(payResultErrorCode)) {
            paramsBuilder.append("errorCode=" + payResultErrorCode + ",");
        }
        if (!TextUtils.isEmpty(item.message)) {
            paramsBuilder.append("message=" + item.message + ",");
        }

        String reasonParam = payStatus != null ? payStatus.name() : "custom";
        String payResultParam = payResult != null ? payResult.name() : "";
        // A button without an operate type logs an empty value.
        String operateParam = item.operateEnum != null ? item.operateEnum.name() : "";

        // Uses the same key parts as the exposure log, followed by click.
        activity.logEvent(LogConfigProvider.joinKey("Result", payResultParam,
                reasonParam, "click"),
                operateParam,
                payResultErrorCode != null ? payResultErrorCode : "",
                paramsBuilder.toString());
    }

    public static void logCommonEvent(BaseMicroActivity activity, SkyPayResultEnum skyPayResult, SkyPayFailStatusEnum skyPayFailStatus, String eventValue, String eventParam, String eventExtra) {
        // The caller passes the result and status directly. eventParam and eventExtra pass through
        // as given, including null.
        activity.logEvent(LogConfigProvider.joinKey("Result",
                skyPayResult != null ? skyPayResult.name() : "",
                skyPayFailStatus != null ? skyPayFailStatus.name() : "custom", "common"),
                eventValue == null ? "" : eventValue,
                eventParam,
                eventExtra
        );
    }

    public static String buildRechargeUrl(String target) {
        // Target "1" adds target=recharge and "2" adds target=imporve_quota. Any other target,
        // including null, returns an empty string.
        if ("1".equals(target) || "2".equals(target)) {
            try {
                // When the account type is neither known kind, entry stays empty and no url is
                // built.
                String entry = "";
                // The cached account type must equal the enum name exactly to pick an entry.
                if (AccountTypeEnum.POCKETMONEY.name().equals(PocketMoneyCache.getInstance().getAccountType())) {
                    entry = "alipays://platformapi/startapp?appId=2021002116652358&chInfo=unifyResult&page=pages%2Fpocketmoney-setting%2Fpocketmoney-setting";
                } else if (AccountTypeEnum.CHANGECODE.name().equals(PocketMoneyCache.getInstance().getAccountType())) {
                    entry = "alipays://platformapi/startapp?appId=66666858&chInfo=unifyResult&url=%2Fwww%2Fchangecode%2Fstudent_card_main.htm";
                }
                if (TextUtils.isEmpty(entry)) {
                    return "";
                }

                if ("1".equals(target)) {
                    // The target query is encoded onto the entry, and then the entry is encoded
                    // again for the relay link, as in openSchemeUrl.
                    entry += URLEncoder.encode("?target=recharge&chInfo=unifyResult&tid=" + OtpManager.getInstance().getTid(), "UTF-8");
                } else if ("2".equals(target)) {
                    entry += URLEncoder.encode("?target=imporve_quota&chInfo=unifyResult&tid=" + OtpManager.getInstance().getTid(), "UTF-8");
                }
                String url = "https://render.alipay.com/p/s/i/?scheme=" + URLEncoder.encode(entry, "UTF-8");
                return url;
            } catch (UnsupportedEncodingException e) {
                // After an encoding failure the method falls through to the empty return.
                e.printStackTrace();
            }
        }
        return "";
    }

    public static void sendParentRemind(BaseMicroActivity activity, String reminType) {
        ParentRemindMsgReq req = new ParentRemindMsgReq();
        req.parentRemindMsgType = reminType;
        req.tid = OtpManager.getInstance().getTid();
        // Because the id ends in the local day as yyyyMMdd, the same type and tid sent twice on
        // one day yield the same thirdMsgId.
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        req.thirdMsgId = reminType + "_" + req.tid + "_" + format.format(date);
        // ParentRemindCallback.onFinished dismisses this loading dialog.
        LoadingDialogUtils.showProgressWithoutMessage(activity);
        ShareHelper.sendParentRemindMsg(req, new ParentRemindCallback(reminType, activity));
    }
}
