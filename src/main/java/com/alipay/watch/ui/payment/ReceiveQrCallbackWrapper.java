/*
 * Adapts a DismissCallback to AnimEndCallback so that the end of an animation signals dismissal. A
 * null callback makes the animation end do nothing.
 */
package com.alipay.watch.ui.payment;

class ReceiveQrCallbackWrapper implements QinziReceiveQrCodeActivity.AnimEndCallback {
    final QinziReceiveQrCodeActivity activity;
    final QinziReceiveQrCodeActivity.DismissCallback callback;

    ReceiveQrCallbackWrapper(QinziReceiveQrCodeActivity activity, QinziReceiveQrCodeActivity.DismissCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAnimEnd() {
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
