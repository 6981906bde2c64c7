/*
 * Passes PayManager results to the owner listener's activity: processing starts result polling,
 * success and failure open result screens, and errors are handled as processing.
 */
package com.alipay.watch.ui.payment;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.DebugLog;

import app.wallet.PayManager;

class ScanPayCallback implements PayManager.PayCallback {
    final ScanPayButtonListener owner;

    ScanPayCallback(ScanPayButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProcessing() {
        DebugLog.logDebug("scan pay in process");
        // Resetting retryCount starts the polling at the first delay step again.
        owner.activity.retryCount = 0;
        owner.activity.queryPayResult();
    }

    @Override
    public void onPaySuccess(String paidAmount, String tradeNo) {
        DebugLog.logDebug("scan pay succeeded");
        owner.activity.openSuccessResult(paidAmount, tradeNo);
    }

    @Override
    public void onFailure(String errorCode, String displayMessage, String message) {
        DebugLog.logDebug("scan pay failed");
        owner.activity.openFailResult(errorCode, owner.activity.resolveFailMessage(errorCode, message));
    }

    @Override
    public void onError(Throwable throwable) {
        DebugLog.logDebug("scan pay error");
        // Errors also start polling, and only errors that are not RpcException are logged.
        onProcessing();
        if (!(throwable instanceof RpcException)) {
            owner.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "PayButton", "PAY_EXCEPTION"), throwable.getMessage());
        }
    }

    @Override
    public void onFinished() {
    }
}
