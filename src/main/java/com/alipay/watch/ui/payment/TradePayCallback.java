/*
 * Sends wallet pay results for one trade back to the cloud scan pay activity, reached through the
 * TradeIdRunnable, its TradeMessageListener and that listener's click listener. Pending and error
 * results reset the retry count and query the pay result again. Failed and rejected results finish
 * the activity with a message built from the code and reason, and success shows the trade number
 * and paid amount.
 */
package com.alipay.watch.ui.payment;

import app.wallet.PayResultListener;

import com.alipay.watch.LogConfigProvider;

class TradePayCallback implements PayResultListener {
    final TradeIdRunnable owner;

    TradePayCallback(TradeIdRunnable tradeIdRunnable) {
        this.owner = tradeIdRunnable;
    }

    @Override
    public void onPending() {
        // The retry count is zeroed before the query call, so the query starts from a fresh count.
        this.owner.owner.listener.activity.retryCount = 0;
        this.owner.owner.listener.activity.queryPayResult();
    }

    @Override
    public void onPaySuccess(String tradeNo, String paidAmount) {
        // Trade number and paid amount go straight to the success display.
        this.owner.owner.listener.activity.showPaySuccess(tradeNo, paidAmount);
    }

    public void onFinished() {
    }

    public void onFailed(String failCode, String failReason) {
        CloudScanPayActivity activity = this.owner.owner.listener.activity;
        activity.finishWithFailure(activity.resolveFailMessage(failCode, failReason));
    }

    @Override
    public void onError(Throwable error) {
        // An error is handled like a pending result, so the result is still queried, and then the
        // exception message is logged.
        onPending();
        this.owner.owner.listener.activity.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay", "PayButton", "PAY_EXCEPTION"), error.getMessage());
    }

    @Override
    public void onRejected(String failCode, String failReason) {
        CloudScanPayActivity activity = this.owner.owner.listener.activity;
        activity.finishWithFailure(activity.resolveFailMessage(failCode, failReason));
    }
}
