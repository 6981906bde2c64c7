/*
 * Timeout action for the process screen. It acts only while resultHandled is false and the
 * activity is not finishing. It then dismisses loading dialogs, stops cloud rendering, shows the
 * common error tips screen and finishes.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.ui.CommonErrorTipsActivity;

class ProcessTimeoutTask implements Runnable {
    final CloadScanPayProcessActivity activity;

    ProcessTimeoutTask(CloadScanPayProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.resultHandled && !this.activity.isFinishing()) {
            LoadingDialogUtils.dismissAll();
            CloudRenderManager.getInstance().stopRender();
            this.activity.startActivity(new Intent(this.activity, CommonErrorTipsActivity.class));
            this.activity.finish();
        }
    }
}
