/*
 * Timeout action for CloudScanPayActivity. It always stops cloud rendering first. Unless the
 * activity is already finishing, it then closes loading dialogs, opens the common error tips
 * screen and finishes.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.ui.CommonErrorTipsActivity;

class CloudScanTimeoutTask implements Runnable {
    final CloudScanPayActivity activity;

    CloudScanTimeoutTask(CloudScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CloudRenderManager.getInstance().stopRender();
        // The guard only keeps an activity that is already leaving from also launching the error
        // screen.
        if (!this.activity.isFinishing()) {
            LoadingDialogUtils.dismissAll();
            Intent intent = new Intent(this.activity, CommonErrorTipsActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
