/*
 * Click handler for the cancel button on CloudScanPayActivity's check-pay screen; it logs the
 * CheckPay cancel event, stops the shared CloudRenderManager render and then finishes the
 * activity.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.cloudrender.CloudRenderManager;

class CloudScanCheckCancelListener implements View.OnClickListener {
    final CloudScanPayActivity activity;

    CloudScanCheckCancelListener(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.logEvent(LogConfigProvider.joinKey("CLOUD_SCAN_PAY", "CheckPay", "CancelButton", "Cancel"), "");
        CloudRenderManager.getInstance().stopRender();
        this.activity.finish();
    }
}
