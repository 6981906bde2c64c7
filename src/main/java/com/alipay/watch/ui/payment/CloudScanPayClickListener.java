/*
 * Handles the pay button on the check-pay screen. It throttles clicks, logs the pay event, shows
 * loading and schedules activity.startTask. It then starts a cloud render trade whose messages go
 * to TradeMessageListener, which leads on to the payment call.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import java.security.SecureRandom;

import app.wallet.OtpManager;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.sdk.task.TaskExecutor;

class CloudScanPayClickListener implements View.OnClickListener {
    private static final SecureRandom RANDOM = new SecureRandom();

    final CloudScanPayActivity activity;

    CloudScanPayClickListener(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Clicks within pollIntervalMs of startedAt are ignored, and startedAt is reset below, so
        // taps during a running trade do nothing.
        if (System.currentTimeMillis() - this.activity.startedAt >= this.activity.pollIntervalMs) {
            // The id is the user id, then the current millis, then a random value padded to 10
            // digits; for example, 42 becomes 0000000042.
            String clientSessionId = OtpManager.getInstance().getUserId() + Long.toString(System.currentTimeMillis()) + String.format("%010d", new Object[]{Long.valueOf((long) (RANDOM.nextDouble() * 1E10))});
            this.activity.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay", "PayButton", "Pay"), "", clientSessionId);
            this.activity.startedAt = System.currentTimeMillis();
            this.activity.showLoading();
            this.activity.setConfirmLoading(true);
            // startTask runs after 10000 ms unless TradeMessageListener cancels it on
            // trade_success.
            TaskExecutor.schedule(this.activity.startTask, 10000);
            CloudRenderManager.getInstance().startTrade(new TradeMessageListener(this));
        }
    }
}
