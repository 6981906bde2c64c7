/*
 * Handles the pay button on ProxyScanPayActivity. It drops clicks that come within pollIntervalMs,
 * builds a request id, logs it, shows loading and clears the current OTP, then chooses the call by
 * source. UnionCode and TransferCode use scanCodeWithParams, StandardUnionCode uses
 * scanCodeWithExtras with ScanPayListener, and any other source calls withdrawByWatch with
 * WithdrawCallback. The result listeners reach the activity through this object's activity field.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import app.wallet.IotPayManager;
import app.wallet.OtpManager;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.nettype.NetTypeUtils;

class PayButtonClickListener implements View.OnClickListener {
    final ProxyScanPayActivity activity;

    PayButtonClickListener(ProxyScanPayActivity proxyScanPayActivity) {
        this.activity = proxyScanPayActivity;
    }

    @Override
    public void onClick(View view) {
        long curTime = System.currentTimeMillis();
        // Ignore clicks that arrive within the poll interval
        if (curTime - this.activity.lastPollTime >= this.activity.pollIntervalMs) {
            // Request id: user id, current time and ten random digits
            String outTradeNo = OtpManager.getInstance().getUserId() + Long.toString(System.currentTimeMillis()) + String.format("%010d", new Object[]{Long.valueOf((long) (Math.random() * 1.0E10d))});
            this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "CheckPay", "PayButton", "Pay"), "source=" + this.activity.source, outTradeNo);
            // Throttle stamp. With a pollIntervalMs of 3000, a second click 1200 ms after this
            // time is ignored, and one 3000 ms later goes through.
            this.activity.lastPollTime = System.currentTimeMillis();
            this.activity.showLoadingDialog();
            // Failure paths in the listeners, such as onRejected, switch confirm loading off
            // again.
            this.activity.setConfirmLoading(true);
            OtpManager.getInstance().clearCurrentOtp();
            if ("UnionCode".equals(this.activity.source) || "TransferCode".equals(this.activity.source)) {
                IotPayManager.getInstance().scanCodeWithParams(this.activity.clientSessionId, this.activity.qrCode, this.activity.amount, this.activity.source, this.activity.alipayAppId, outTradeNo, NetTypeUtils.getNetworkType(this.activity.getApplicationContext()), new PayCallbackAdapter(this));
            } else if ("StandardUnionCode".equals(this.activity.source)) {
                // StandardUnionCode passes the activity's own outTradeNo as well as the request id
                // built above.
                IotPayManager.getInstance().scanCodeWithExtras(this.activity.clientSessionId, this.activity.qrCode, this.activity.amount, this.activity.source, this.activity.alipayAppId, this.activity.outTradeNo, outTradeNo, NetTypeUtils.getNetworkType(this.activity.getApplicationContext()), new ScanPayListener(this));
            } else {
                IotPayManager.getInstance().withdrawByWatch(this.activity.clientSessionId, this.activity.amount, new WithdrawCallback(this));
            }
        }
    }
}
