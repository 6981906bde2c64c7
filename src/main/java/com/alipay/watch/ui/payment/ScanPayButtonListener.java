/*
 * Handles the pay button on ScanPayActivity. It ignores clicks within timeoutMillis of the last
 * accepted one, builds a new out trade number and logs it, shows loading, and calls
 * PayManager.scanPay with the activity's session data and a ScanPayCallback.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import app.wallet.OtpManager;
import app.wallet.PayManager;
import com.alipay.watch.LogConfigProvider;

class ScanPayButtonListener implements View.OnClickListener {
    final ScanPayActivity activity;

    ScanPayButtonListener(ScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // startTime is reset on each accepted click; if timeoutMillis were 3000, a second tap one
        // second later would do nothing.
        if (System.currentTimeMillis() - this.activity.startTime < this.activity.timeoutMillis) {
            return;
        }
        // The trade number joins the user id, the current time in milliseconds, and a random value
        // zero-padded to ten digits.
        String outTradeNo = OtpManager.getInstance().getUserId() + Long.toString(System.currentTimeMillis()) + String.format("%010d",
                new Object[] { Long.valueOf((long)(Math.random() * 10000000000.0D)) });
        this.activity.logEvent(LogConfigProvider.joinKey("ScanPay",
                "CheckPay",
                "PayButton",
                "Pay"), "", outTradeNo);
        this.activity.startTime = System.currentTimeMillis();
        this.activity.showLoading();
        this.activity.setConfirmLoading(true);
        PayManager.getInstance().scanPay(this.activity.degradeScanSession, this.activity.clientSessionId, this.activity.payCodeInfo, outTradeNo, new ScanPayCallback(this));
    }
}
