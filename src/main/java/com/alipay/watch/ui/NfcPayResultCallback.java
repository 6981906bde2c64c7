/*
 * Handles each buyer-query response for an NFC payment and routes the activity to a result screen.
 * A "pay_success" response opens a success page. When the JSON business data has "realAmount", the
 * amounts and trade number are parsed from it; otherwise a quick-pay success page gets the
 * activity's identifiers. In both cases UnifyPaySuccessManager.isUnifyPayResultPage chooses
 * between the unified result pages and the activity's own screens. A "failure_info" response opens
 * the unified failure page. Any other action re-queries after one second through
 * PayResultRetryRunnable until 30 seconds have passed since the activity's start time, then shows
 * the error page. Every path that opens a screen also finishes the activity.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.unifypay.UnifyPaySuccessManager;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.sdk.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class NfcPayResultCallback implements Callback.Listener<QueryBuyerRes> {

    final NFCPayActivity activity;

    NfcPayResultCallback(NFCPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryBuyerRes res) {
        if ("pay_success".equals(res.action)) {
            // These stay empty, or partly filled, when parsing throws partway; the catch below
            // then falls through to the ordinary success page with whatever was read.
            String tradeNo = "";
            String realAmount = "";
            String totalAmount = "";
            try {
                JSONObject bizData = new JSONObject(res.sdkBizData);
                if (bizData.has("realAmount")) {
                    realAmount = bizData.getString("realAmount");
                    totalAmount = bizData.getString("originAmount");
                    String guideAction = bizData.getString("guideAction");
                    // A missing "tradeNO=" gives an empty trade number.
                    int start = guideAction.lastIndexOf("tradeNO=");
                    // 8 is the length of "tradeNO=", so the substring starts just after the
                    // marker. lastIndexOf picks the last occurrence if the marker appears more
                    // than once.
                    tradeNo = start == -1 ? "" : guideAction.substring(start + 8);
                    // Example: "a?tradeNO=123&x=1&y=2" gives "123&x=1&y=2", and cutting at the
                    // first '&' gives "123".
                    int index = tradeNo.indexOf("&");
                    if (index != -1) {
                        tradeNo= tradeNo.substring(0, index);
                    }
                } else {
                    activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "pay_success"));
                    activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "quickpay_success"));

                    if (UnifyPaySuccessManager.isUnifyPayResultPage("30000030")) {
                        org.json.alipay.JSONObject jsonObject = new org.json.alipay.JSONObject();
                        try {
                            // The extras carry the activity's fields under the keys the quick-pay
                            // page reads.
                            jsonObject.a("outShakeId", (Object) activity.outShakeId);
                            jsonObject.a("outShakeSource", (Object) activity.outShakeSource);
                            jsonObject.a("bizNo", (Object) activity.bizNo);
                            jsonObject.a("userId", (Object) activity.userId);
                        } catch (Exception e) {
                            DebugLog.logException(e);
                        }
                        UnifyPaySuccessManager.startSingleBtnResult(activity.getPresenter(), "NfcPay",
                                "", "", "", "",
                                "", "", "",
                                true, jsonObject);
                    }else {
                        Intent intent = new Intent(activity, NFCQuickPaySuccessActivity.class);
                        intent.putExtra("outShakeId", activity.outShakeId);
                        intent.putExtra("outShakeSource", activity.outShakeSource);
                        intent.putExtra("bizNo", activity.bizNo);
                        intent.putExtra("userId", activity.userId);
                        activity.startActivity(intent);
                    }
                    // Finishing and returning here keeps quick pay out of the general success
                    // logging and page below.
                    activity.finish();
                    return;
                }
            } catch (JSONException e) {
                // A parse failure is only logged. Flow continues to the success page with the
                // values gathered so far, so a "pay_success" response still shows success.
                WatchLogger.errorThrowable(e);
            }

            activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "pay_success"));
            activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "pay_final_success"));


            if (UnifyPaySuccessManager.isUnifyPayResultPage("30000030")) {
                UnifyPaySuccessManager.startResultPageWithStyle(activity.getPresenter(),
                        "NfcPay", tradeNo, realAmount,
                        totalAmount,true);
            }else {
                Intent intent = new Intent(activity, NFCPaySuccessActivity.class);
                intent.putExtra("realAmount", realAmount);
                intent.putExtra("totalAmount", totalAmount);
                intent.putExtra("tradeNo", tradeNo);
                activity.startActivity(intent);
            }

            activity.finish();
        } else if ("failure_info".equals(res.action)) {
            Intent intent = new Intent(activity, UnifyPayResultActivity.class);
            intent.putExtra("pay_result", SkyPayResultEnum.fail);
            intent.putExtra("pay_status", SkyPayFailStatusEnum.nfc_pay_result);
            intent.putExtra("pay_result_error_code", res.sdkBizData);
            // The business data serves both as the error code and as the memo text, with a fixed
            // default message when it is empty.
            intent.putExtra("pay_result_default_memo_str", TextUtils.isEmpty(res.sdkBizData) ? "系统繁忙，请稍后再试" : res.sdkBizData);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Example: a response arriving 31000 ms after startTime opens the error page, while
            // one at 12000 ms schedules another query in 1000 ms.
            if ((System.currentTimeMillis() - activity.startTime) > 30 * 1000) {
                Intent intent = new Intent(activity, NFCPayErrorActivity.class);
                intent.putExtra("action", "pay");
                activity.startActivity(intent);
                activity.finish();
            } else {
                // Posting on the decor view runs the retry on the UI thread after the delay, and
                // only while the view is attached.
                activity.getWindow().getDecorView().postDelayed(new PayResultRetryRunnable(this), 1000L);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A request error goes straight to the error page, without the 30-second retry window used
        // for pending responses.
        Intent intent = new Intent(activity, NFCPayErrorActivity.class);
        intent.putExtra("action", "pay");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
