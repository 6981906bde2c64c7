/*
 * Animation-end callback that posts a ReceiveQrRetryTask through the shared uiHandler for 2000 ms
 * later, keeps it in activity.hideThemeTask and marks the activity as animating. The retry task
 * clears that mark when it runs.
 */
package com.alipay.watch.ui.payment;

import android.widget.ImageView;

class ReceiveQrTimerCallback implements QinziReceiveQrCodeActivity.AnimEndCallback {
    final QinziReceiveQrCodeActivity activity;
    final QinziReceiveQrCodeActivity.AnimEndCallback callback;
    final ImageView view;

    ReceiveQrTimerCallback(QinziReceiveQrCodeActivity activity, ImageView view, QinziReceiveQrCodeActivity.AnimEndCallback callback) {
        this.activity = activity;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimEnd() {
        // With no uiHandler, nothing is posted and isAnimating is left unchanged.
        if (QinziReceiveQrCodeActivity.uiHandler != null) {
            this.activity.hideThemeTask = new ReceiveQrRetryTask(this);
            QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.activity.hideThemeTask);
            QinziReceiveQrCodeActivity.uiHandler.postDelayed(this.activity.hideThemeTask, 2000);
            // Stays true during the 2000 ms wait, until ReceiveQrRetryTask resets it.
            this.activity.isAnimating = true;
        }
    }
}
