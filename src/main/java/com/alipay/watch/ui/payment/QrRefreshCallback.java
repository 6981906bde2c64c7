/*
 * Dismiss callback for the theme shown by QrRefreshTask. It reposts the activity's revealTask 500
 * ms later and removes any queued copy first, so only one is pending.
 */
package com.alipay.watch.ui.payment;

class QrRefreshCallback implements QinziReceiveQrCodeActivity.DismissCallback {
    final QrRefreshTask task;

    QrRefreshCallback(QrRefreshTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss() {
        if (QinziReceiveQrCodeActivity.uiHandler != null) {
            QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.task.activity.revealTask);
            QinziReceiveQrCodeActivity.uiHandler.postDelayed(this.task.activity.revealTask, 500);
        }
    }
}
