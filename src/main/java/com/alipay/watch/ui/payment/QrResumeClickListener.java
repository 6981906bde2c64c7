/*
 * On click while isAnimating is set, posts the activity's hideThemeTask at once, dropping any
 * queued copy. It then clears isAnimating, so further taps do nothing until the flag is set again.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

class QrResumeClickListener implements View.OnClickListener {
    final QinziReceiveQrCodeActivity activity;

    QrResumeClickListener(QinziReceiveQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.isAnimating && QinziReceiveQrCodeActivity.uiHandler != null) {
            QinziReceiveQrCodeActivity.uiHandler.removeCallbacks(this.activity.hideThemeTask);
            QinziReceiveQrCodeActivity.uiHandler.post(this.activity.hideThemeTask);
            this.activity.isAnimating = false;
        }
    }
}
