/*
 * Handles the result of the same-user check for a scanned code. When the response reports both
 * success and sameUser, it opens ProxyScanPayActivity with the returned nick name and avatar as
 * merchant data and closes the scan screen. Otherwise it opens an error page, and NetworkManager's
 * degradeUnifyPay flag picks which one. Cancellation and completion are ignored.
 */
package com.alipay.watch.ui;

import android.content.Intent;

import app.wallet.NetworkManager;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.CheckPaySameUserResponse;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.payment.ProxyScanPayActivity;

/**
 * 是否同一用户，若是同一用户，进入代付页面
 */
class ScanPaySameUserCallback implements Callback.Listener<CheckPaySameUserResponse> {
    /**
     * codeText is passed where the result pages expect a bizType.
     */
    ScanPaySameUserCallback(ScanPayMainActivity activity, String codeText) {
        this.activity = activity;
        this.codeText = codeText;
    }

    final ScanPayMainActivity activity;
    final String codeText;

    @Override
    public void onSuccess(CheckPaySameUserResponse checkPaySameUserResponse) {
        // A null response ends the flow without opening any page.
        if (checkPaySameUserResponse == null) {
            return;
        }
        //进入代付前台页面
        if (checkPaySameUserResponse.sameUser && checkPaySameUserResponse.success) {
            // The source extra is fixed to "Withdraw". Finishing right after startActivity means
            // going back from the proxy page does not return to this scan screen.
            Intent intent = new Intent(activity, ProxyScanPayActivity.class);
            intent.putExtra("source", "Withdraw");
            intent.putExtra("merchantName", checkPaySameUserResponse.nickName);
            intent.putExtra("merchantLogo", checkPaySameUserResponse.avatar);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Both failure cases land here. For example, success true with sameUser false still
            // shows an error page.
            if (NetworkManager.getInstance().degradeUnifyPay) {
                // The degraded route passes only codeText; the other two arguments are empty
                // strings.
                activity.openCodeRouteError("", codeText, "");
            } else {
                activity.openPayResultPage("扫码失败", "该码暂不支持", codeText, "");
            }
        }
    }

    @Override
    public void onError(Throwable e, boolean isCallbackError) {
        // RPC errors show the network error screen and close this one; other errors are only
        // logged, and the screen stays open.
        if (e instanceof RpcException) {
            Intent intent = new Intent(activity, NetErrorTipsActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "SameUser", "RpcException"), e.getMessage());
    }

    /**
     * Cancelling leaves the screen as it is and logs nothing.
     */
    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
