/*
 * Handles the withdrawByWatch response for sources other than the scan code ones. A successful
 * response finishes with success using the activity's amount. An unsuccessful one finishes with
 * failure, through finishWithFailResult when degradeUnifyPay is set and finishWithPayFailure
 * otherwise. An RpcException opens the network error screen and finishes; any other error is only
 * logged.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.WithdrawByWatchResponse;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.sdk.Callback;
import app.wallet.NetworkManager;

class WithdrawCallback implements Callback.Listener<WithdrawByWatchResponse> {
    final PayButtonClickListener listener;

    WithdrawCallback(PayButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onSuccess(WithdrawByWatchResponse result) {
        // A null result matches neither branch, so nothing happens.
        if (result == null || !result.success) {
            if (result != null) {
                if (NetworkManager.getInstance().degradeUnifyPay) {
                    this.listener.activity.finishWithFailResult(result.memo);
                } else {
                    this.listener.activity.finishWithPayFailure(result.errorCode, result.memo);
                }
            }
        } else if (result.success) {
            // Passes an empty memo and false as the third argument, where the scan pay success
            // paths pass true.
            this.listener.activity.finishWithSuccess("", this.listener.activity.amount, false);
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onError(Throwable ex, boolean isCallbackError) {
        if (ex instanceof RpcException) {
            Intent intent = new Intent(this.listener.activity, NetErrorTipsActivity.class);
            this.listener.activity.startActivity(intent);
            this.listener.activity.finish();
            return;
        }
        // Errors that are not RpcException are logged, and the activity is not finished.
        this.listener.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "WithdrawByWatch", "RpcException"), ex.getMessage());
    }
}
