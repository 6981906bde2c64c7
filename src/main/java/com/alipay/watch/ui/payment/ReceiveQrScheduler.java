/*
 * Animation-end callback that, once uiHandler exists, creates a new ReceiveQrRefreshTask, stores
 * it in activity.hideReceiveTask and posts it for 2000 ms later.
 */
package com.alipay.watch.ui.payment;

class ReceiveQrScheduler implements QinziReceiveQrCodeActivity.AnimEndCallback {
    final QinziReceiveQrCodeActivity activity;
    final QinziReceiveQrCodeActivity.DismissCallback state;

    ReceiveQrScheduler(QinziReceiveQrCodeActivity activity, QinziReceiveQrCodeActivity.DismissCallback state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAnimEnd() {
        // Without uiHandler nothing is scheduled, so the red-pack toggle never runs for this
        // animation.
        if (QinziReceiveQrCodeActivity.uiHandler != null) {
            this.activity.hideReceiveTask = new ReceiveQrRefreshTask(this);
            QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.activity.hideReceiveTask);
            QinziReceiveQrCodeActivity.uiHandler.postDelayed(this.activity.hideReceiveTask, 2000);
        }
    }
}
