/*
 * Turns a pay-status query result for ProxyScanPayActivity into the next step: success or failure
 * finishes the activity, a pending result schedules a delayed retry, and a rejection only shows a
 * toast. Retries advance the activity's shared retryIndex through retryDelays and end on the
 * unknown-result page after the last delay.
 */
package com.alipay.watch.ui.payment;

import android.text.TextUtils;

import app.wallet.PayResultListener;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.eg.android.AlipayGphone.x.R;
import app.wallet.IotPayManager;
import app.wallet.NetworkManager;

class QueryPayCallback implements PayResultListener {
    final ProxyScanPayActivity activity;

    QueryPayCallback(ProxyScanPayActivity proxyScanPayActivity) {
        this.activity = proxyScanPayActivity;
    }

    @Override
    public void onPending() {
        ProxyScanPayActivity proxyScanPayActivity = this.activity;
        // The index is incremented before the check. With three delays and a start of 0, the
        // retries wait retryDelays[1] and then retryDelays[2], and the third pending result goes
        // to the unknown-result page.
        proxyScanPayActivity.retryIndex++;
        if (this.activity.retryIndex < this.activity.retryDelays.length) {
            TaskExecutor.postDelayed(new QueryRetryTask(this), this.activity.retryDelays[this.activity.retryIndex]);
        } else {
            this.activity.navigateToUnknownResult("");
        }
    }

    @Override
    public void onPaySuccess(String tradeNo, String paidAmount) {
        DebugLog.logDebug("query pay result, scan pay succeeded");
        this.activity.finishWithSuccess(tradeNo, paidAmount, true);
    }

    @Override
    public void onFailed(String errorCode, String memo) {
        DebugLog.logDebug("query pay result, scan pay failed");
        // The degrade flag picks a failure screen that gets only the message, rather than both the
        // code and the message.
        if (NetworkManager.getInstance().degradeUnifyPay) {
            this.activity.finishWithFailResult(this.activity.getFailMessage(errorCode));
        } else {
            this.activity.finishWithPayFailure(errorCode, this.activity.getFailMessage(errorCode));
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!(error instanceof RpcException)) {
            this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "QueryPayResult", "RpcException"), error.getMessage());
        }
        // Without a union code the error ends as unknown; with one it is handled like a pending
        // result and uses up a retry.
        if (TextUtils.isEmpty(IotPayManager.getInstance().getUnionCode())) {
            this.activity.navigateToUnknownResult("");
        } else {
            onPending();
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRejected(String errorCode, String errorMessage) {
        // The activity stays open; its dialog and confirm loading state are cleared before the
        // toast is shown.
        this.activity.dismissDialog();
        this.activity.setConfirmLoading(false);
        String message = this.activity.getResources().getString(R.string.scan_pay_common_fail_message);
        DialogUtil.showToast(this.activity, message, 3000);
    }
}
