/*
 * Receives pay outcomes for ScanPayActivity. Success and failure open the matching result screen.
 * Processing and errors schedule another query through QueryRetryRunnable after the next delay in
 * retryDelays, and once the delays run out the unknown result screen opens.
 */
package com.alipay.watch.ui.payment;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.TaskExecutor;

import app.wallet.PayManager;

class ScanPayResultCallback implements PayManager.PayCallback {
    final ScanPayActivity activity;

    ScanPayResultCallback(ScanPayActivity activity) {
        this.activity = activity;
    }

    public void onError(Throwable exception) {
        // An error is treated as processing, so it also uses up a retry; only errors that are not
        // RpcException are logged.
        onProcessing();
        if (!(exception instanceof RpcException)) {
            activity.logEvent(LogConfigProvider.joinKey("ScanPay",
                    "CheckPay",
                    "PayButton",
                    "RpcException"),
                    exception.getMessage());
        }
    }

    public void onFailure(String errorCode, String displayMessage,
            String message) {
        DebugLog.logDebug("query pay result, scan pay failed");
        this.activity.openFailResult(errorCode, this.activity.resolveFailMessage(errorCode, message));
    }

    public void onFinished() {
    }

    public void onPaySuccess(String paidAmount, String tradeNo) {
        DebugLog.logDebug("query pay result, scan pay succeeded");
        this.activity.openSuccessResult(paidAmount, tradeNo);
    }

    public void onProcessing() {
        // The count is incremented before the check, so index 0 of retryDelays is never used here.
        // With four delays and a count starting at 0, retries wait delays 1 to 3, and the fourth
        // call opens the unknown result.
        ++this.activity.retryCount;
        if (this.activity.retryCount < this.activity.retryDelays.length) {
            TaskExecutor.execute(new QueryRetryRunnable(this), this.activity.retryDelays[this.activity.retryCount]);
            return;
        }
        this.activity.openUnknownResult();
    }
}
