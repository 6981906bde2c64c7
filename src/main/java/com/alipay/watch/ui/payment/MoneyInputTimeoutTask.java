/*
 * Timeout action for the money input screen. It always stops cloud rendering first. If the
 * activity is not already finishing, it then dismisses loading dialogs, shows the common error
 * tips screen and finishes.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.ui.CommonErrorTipsActivity;

class MoneyInputTimeoutTask implements Runnable {
    final CloadScanPayMoneyInputActivity activity;

    MoneyInputTimeoutTask(CloadScanPayMoneyInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CloudRenderManager.getInstance().stopRender();
        // This keeps an activity that has already navigated away, for example after
        // moneyinput_success, from also opening the error screen.
        if (!this.activity.isFinishing()) {
            LoadingDialogUtils.dismissAll();
            Intent intent = new Intent(this.activity, CommonErrorTipsActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
