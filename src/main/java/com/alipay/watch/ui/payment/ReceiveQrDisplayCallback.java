/*
 * Animation-end callback that writes the stored time and amount into the receive notification,
 * with the amount placed in the receive_amount format string. It then animates the notification's
 * height over 1000 ms and passes on the wrapped callback, so the next step in the chain runs when
 * that animation ends.
 */
package com.alipay.watch.ui.payment;

import android.view.View;
import android.widget.TextView;

import com.eg.android.AlipayGphone.x.R;

class ReceiveQrDisplayCallback implements QinziReceiveQrCodeActivity.AnimEndCallback {
    final QinziReceiveQrCodeActivity activity;
    final QinziReceiveQrCodeActivity.AnimEndCallback callback;
    final String time;
    final String amount;

    ReceiveQrDisplayCallback(QinziReceiveQrCodeActivity qinziReceiveQrCodeActivity, String time, String amount, QinziReceiveQrCodeActivity.AnimEndCallback cb) {
        this.activity = qinziReceiveQrCodeActivity;
        this.time = time;
        this.amount = amount;
        this.callback = cb;
    }

    @Override
    public void onAnimEnd() {
        View notification = this.activity.rootView.findViewById(R.id.receive_notification);
        ((TextView) notification.findViewById(R.id.t_receive_time)).setText(this.time);
        ((TextView) notification.findViewById(R.id.t_receive_amount)).setText(String.format(this.activity.getString(R.string.receive_amount), this.amount));
        // The wrapped callback fires at the end of this height animation, not right after the text
        // update.
        this.activity.animateHeight(notification, true, 1000, this.callback);
    }
}
