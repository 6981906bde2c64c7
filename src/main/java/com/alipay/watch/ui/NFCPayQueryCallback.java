/*
 * Handles the buyer query result after an NFC quick payment. A "pay_success" result whose
 * sdkBizData JSON carries realAmount opens NFCPaySuccessActivity with the amounts and trade
 * number, then finishes the waiting activity. Without realAmount it polls again through
 * QuickPayResultRetryRunnable, which reruns the query with activity.queryCallback, until 30
 * seconds after activity.startTime. Errors open NFCPayErrorActivity with action "pay". Each path
 * first checks isFinishing, so a closing activity launches nothing.
 */
package com.alipay.watch.ui;

import android.content.Intent;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class NFCPayQueryCallback implements Callback.Listener<QueryBuyerRes> {
    final NFCQuickPaySuccessActivity activity;

    NFCPayQueryCallback(NFCQuickPaySuccessActivity nFCQuickPaySuccessActivity) {
        this.activity = nFCQuickPaySuccessActivity;
    }

    @Override
    public void onSuccess(QueryBuyerRes queryBuyerRes) {
        if (!this.activity.isFinishing()) {
            String realAmount = "";
            // Any other action ends here, with no page opened and no retry.
            if ("pay_success".equals(queryBuyerRes.action)) {
                String tradeNo = realAmount;
                String totalAmount = "";
                try {
                    JSONObject bizData = new JSONObject(queryBuyerRes.sdkBizData);
                    if (bizData.has("realAmount")) {
                        realAmount = bizData.getString("realAmount");
                        // originAmount and guideAction are read with getString, so if either is
                        // missing a JSONException skips the rest of this block. The success page
                        // still opens with whatever was set, for example a filled realAmount with
                        // an empty total and trade number.
                        totalAmount = bizData.getString("originAmount");
                        String guideAction = bizData.getString("guideAction");
                        // Takes the text after the last "tradeNO=" (8 characters long) and cuts it
                        // at the next '&'. For "a?tradeNO=123&b=1" this gives "123". If the key is
                        // missing, the trade number is empty.
                        int start = guideAction.lastIndexOf("tradeNO=");
                        tradeNo = start == -1 ? "" : guideAction.substring(start + 8);
                        int lastIndexOf = tradeNo.indexOf("&");
                        if (lastIndexOf != -1) {
                            tradeNo = tradeNo.substring(0, lastIndexOf);
                        }
                    } else if (System.currentTimeMillis() - this.activity.startTime <= 30000) {
                        // amount not available yet: query again in a second, for at most 30 seconds
                        this.activity.getWindow().getDecorView().postDelayed(new QuickPayResultRetryRunnable(this), 1000);
                        return;
                    } else {
                        return;
                    }
                } catch (JSONException e) {
                    // sdkBizData that is not valid JSON also lands here, and the success page then
                    // gets three empty extras.
                    WatchLogger.errorThrowable(e);
                }
                this.activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "pay_final_success"));
                Intent intent = new Intent(this.activity, NFCPaySuccessActivity.class);
                intent.putExtra("realAmount", realAmount);
                intent.putExtra("totalAmount", totalAmount);
                intent.putExtra("tradeNo", tradeNo);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        }
    }

    public void onError(Throwable e, boolean isCallbackError) {
        if (!this.activity.isFinishing()) {
            Intent intent = new Intent(this.activity, NFCPayErrorActivity.class);
            intent.putExtra("action", "pay");
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    public void onCancelled(Callback.CancelledException cancelledException) {
    }

    public void onFinished() {
    }
}
