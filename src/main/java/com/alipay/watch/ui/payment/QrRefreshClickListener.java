/*
 * On click, runs the activity's themeRotateTask on the UI handler at once. It first removes any
 * queued copy so repeated taps do not stack runs. Nothing happens while uiHandler is null.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

class QrRefreshClickListener implements View.OnClickListener {
    final QinziReceiveQrCodeActivity activity;

    QrRefreshClickListener(QinziReceiveQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (QinziReceiveQrCodeActivity.uiHandler != null) {
            QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.activity.themeRotateTask);
            QinziReceiveQrCodeActivity.uiHandler.post(this.activity.themeRotateTask);
        }
    }
}
