/*
 * Handles the result of a same-user check for NFCPayCodeActivity. A null response is ignored. A
 * positive answer opens ProxyScanPayActivity with the merchant name and logo from the response,
 * then finishes the page; any other answer shows a failure result. An RpcException leads to the
 * network-error page and ends the page. Other errors are only logged as an event with their
 * message. onCancelled and onFinished do nothing.
 */
package com.alipay.watch.ui;

import android.content.Intent;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.CheckPaySameUserResponse;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.payment.ProxyScanPayActivity;

class SameUserCallback implements Callback.Listener<CheckPaySameUserResponse> {

    final NFCPayCodeActivity activity;

    SameUserCallback(NFCPayCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CheckPaySameUserResponse response) {
        if (response == null) {
            return;
        }
        // Both flags must be true. sameUser with success false takes the failure branch.
        if (response.sameUser && response.success) {
            Intent intent = new Intent(activity, ProxyScanPayActivity.class);
            // The "Withdraw" source is fixed for every launch from this callback.
            intent.putExtra("source", "Withdraw");
            intent.putExtra("merchantName", response.nickName);
            intent.putExtra("merchantLogo", response.avatar);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showFailResult("扫描失败", "系统异常，请稍后再试", "", "single");
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isCallbackError) {
        // Only RPC failures leave the page; any other error keeps it open and only logs an event.
        if (throwable instanceof RpcException) {
            Intent intent = new Intent(activity, NetErrorTipsActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "SameUser", "RpcException"), throwable.getMessage());
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }

    @Override
    public void onFinished() {
    }
}
