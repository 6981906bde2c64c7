/*
 * Receives the results of CloudScanPayActivity.queryPayResult and either polls again or ends the
 * flow with a success, failure or unknown result.
 */
package com.alipay.watch.ui.payment;

import app.wallet.PayResultListener;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.sdk.task.TaskExecutor;

class CloudScanPayCheckListener implements PayResultListener {
    final CloudScanPayActivity activity;

    CloudScanPayCheckListener(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPending() {
        // retryCount is incremented before use, so retries use retryDelays[1..5] and the sixth
        // pending reply shows the unknown result.
        activity.retryCount++;
        if (activity.retryCount < activity.retryDelays.length) {
            TaskExecutor.runDelayed(new ReceiveQrRestartTask(this), activity.retryDelays[activity.retryCount]);
        } else {
            activity.showUnknownResult();
        }
    }

    @Override
    public void onPaySuccess(String tradeNo, String paidAmount) {
        activity.showPaySuccess(tradeNo, paidAmount);
    }

    @Override
    public void onFailed(String errorCode, String memo) {
        activity.finishWithFailure(activity.resolveFailMessage(errorCode, memo));
    }

    @Override
    public void onRejected(String errorCode, String errorMessage) {
    }

    @Override
    public void onError(Throwable throwable) {
        // An error counts as one more pending reply, so it uses up a retry too.
        onPending();
        activity.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay", "PayButton", "QUERY_PAY_EXCEPTION"), throwable.getMessage());
    }

    @Override
    public void onFinished() {
    }
}
