/*
 * Handles the result of the direct scan pay started from PayButtonClickListener, reaching the
 * activity through that listener. Success and failure finish the activity, while a pending result,
 * or an error when a union code exists, resets the retry count and starts a status query. A
 * rejection leads to the unknown-result page, a toast, or a generic failure screen, depending on
 * the error code and the degrade flag.
 */
package com.alipay.watch.ui.payment;

import android.text.TextUtils;

import app.wallet.IotPayManager;
import app.wallet.NetworkManager;
import app.wallet.PayResultListener;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.DialogUtil;
import com.eg.android.AlipayGphone.x.R;

class ScanPayListener implements PayResultListener {
    final PayButtonClickListener listener;

    ScanPayListener(PayButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPending() {
        DebugLog.logDebug("scan pay in process");
        // The count is reset so the query's retries start at the beginning of retryDelays, not
        // where an earlier round stopped.
        this.listener.activity.retryIndex = 0;
        this.listener.activity.queryPayStatus();
    }

    @Override
    public void onPaySuccess(String tradeNo, String paidAmount) {
        DebugLog.logDebug("scan pay succeeded");
        this.listener.activity.finishWithSuccess(tradeNo, paidAmount, true);
    }

    @Override
    public void onFailed(String errorCode, String memo) {
        DebugLog.logDebug("scan pay failed");
        // In degrade mode only the message is passed; otherwise the error code goes along with it.
        if (NetworkManager.getInstance().degradeUnifyPay) {
            this.listener.activity.finishWithFailResult(this.listener.activity.getFailMessage(errorCode));
        } else {
            this.listener.activity.finishWithPayFailure(errorCode, this.listener.activity.getFailMessage(errorCode));
        }
    }

    @Override
    public void onError(Throwable error) {
        DebugLog.logDebug("scan pay error");
        if (!(error instanceof RpcException)) {
            this.listener.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "StandardDirectPay", "RpcException"), error.getMessage());
        }
        // An error is retried through a status query only when a union code exists; otherwise the
        // result is unknown.
        if (TextUtils.isEmpty(IotPayManager.getInstance().getUnionCode())) {
            this.listener.activity.navigateToUnknownResult("");
        } else {
            onPending();
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRejected(String errorCode, String errorMessage) {
        // These two error codes are not treated as failures; they go to the unknown-result page
        // with the code.
        if ("2087".equals(errorCode) || "2020".equals(errorCode)) {
            this.listener.activity.navigateToUnknownResult(errorCode);
            return;
        }
        // In degrade mode a rejection leaves the activity open with a toast. Otherwise it finishes
        // as a failure, using the common message instead of the server's errorMessage.
        if (NetworkManager.getInstance().degradeUnifyPay) {
            this.listener.activity.dismissDialog();
            this.listener.activity.setConfirmLoading(false);
            String message = this.listener.activity.getResources().getString(R.string.scan_pay_common_fail_message);
            DialogUtil.showToast(this.listener.activity, message, 3000);
        } else {
            this.listener.activity.finishWithPayFailure(errorCode, this.listener.activity.getResources().getString(R.string.scan_pay_common_fail_message));
        }
    }
}
