/*
 * Turns a payment SDK's result callbacks into actions on the activity held by the wrapped click
 * listener. A pending result restarts the status query, success finishes with the trade number and
 * paid amount, and failure, rejection and error choose between an unknown-result page, a toast and
 * a failure page. Most branches depend on NetworkManager's degradeUnifyPay flag, read fresh on
 * each callback.
 */
package com.alipay.watch.ui.payment;

import android.text.TextUtils;

import app.wallet.IotPayManager;
import app.wallet.NetworkManager;
import app.wallet.PayResultListener;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.LogConfigProvider;
import com.eg.android.AlipayGphone.x.R;

class PayCallbackAdapter implements PayResultListener
{
    /**
     * Only its activity field is used, for every UI step and navigation below.
     */
    final PayButtonClickListener listener;
    
    PayCallbackAdapter(final PayButtonClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onPending() {
        DebugLog.logDebug("scan pay in process");
        // retryIndex goes back to zero each time a pending result starts a new status query,
        // including when onError falls through to here.
        this.listener.activity.retryIndex = 0;
        this.listener.activity.queryPayStatus();
    }
    
    @Override
    public void onPaySuccess(final String tradeNo, final String paidAmount) {
        DebugLog.logDebug("scan pay succeeded");
        this.listener.activity.finishWithSuccess(tradeNo, paidAmount, true);
    }
    
    @Override
    public void onFailed(final String errorCode, final String memo) {
        DebugLog.logDebug("scan pay failed");
        // Both branches build the message from errorCode alone through getFailMessage. The
        // degraded branch passes only the message, and the other also passes the code.
        if (NetworkManager.getInstance().degradeUnifyPay) {
            this.listener.activity.finishWithFailResult(this.listener.activity.getFailMessage(errorCode));
        }
        else {
            this.listener.activity.finishWithPayFailure(errorCode, this.listener.activity.getFailMessage(errorCode));
        }
    }
    
    @Override
    public void onRejected(final String errorCode, final String errorMessage) {
        // Code "2087" goes to the unknown-result page. In degraded mode the user stays on the
        // page: the dialog closes, confirm becomes clickable again and a common failure toast
        // shows for 3000 ms. Otherwise the failure page opens with that same common message, and
        // errorMessage is not shown.
        if ("2087".equals(errorCode)) {
            this.listener.activity.navigateToUnknownResult(errorCode);
        }
        else if (NetworkManager.getInstance().degradeUnifyPay) {
            this.listener.activity.dismissDialog();
            this.listener.activity.setConfirmLoading(false);
            final String failMessage = this.listener.activity.getResources().getString(R.string.scan_pay_common_fail_message);
            DialogUtil.showToast(this.listener.activity, failMessage, 3000);
        }
        else {
            this.listener.activity.finishWithPayFailure(errorCode, this.listener.activity.getResources().getString(R.string.scan_pay_common_fail_message));
        }
    }
    
    @Override
    public void onError(final Throwable t) {
        DebugLog.logDebug("scan pay error");
        // Only throwables that are not RpcException are logged as an event, with their message as
        // the value.
        if (!(t instanceof RpcException)) {
            this.listener.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "DirectPay", "RpcException"), t.getMessage());
        }
        // With no union code from IotPayManager the outcome is treated as unknown, with an empty
        // code. Otherwise the error is handled like a pending result, so the status gets polled.
        if (TextUtils.isEmpty(IotPayManager.getInstance().getUnionCode())) {
            this.listener.activity.navigateToUnknownResult("");
        }
        else {
            this.onPending();
        }
    }
    
    @Override
    public void onFinished() {
    }
}
