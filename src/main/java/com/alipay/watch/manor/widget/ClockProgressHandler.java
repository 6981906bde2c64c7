/*
 * Drives a countdown step on each message with code 11111. While the remaining value is positive,
 * it passes the reduced value to the bar's tick; otherwise it stops the ticking.
 */
package com.alipay.watch.manor.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ClockProgressHandler extends Handler {
    final ClockProgressBar bar;

    ClockProgressHandler(ClockProgressBar bar, Looper looper) {
        super(looper);
        this.bar = bar;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if(message.what == 11111) {
            Long remaining = (Long)message.obj;
            // message.obj must hold a Long. For example, remaining 60 with intervalMs 1000 calls
            // tick(59).
            if(remaining > 0) {
                this.bar.tick(Long.valueOf(remaining - this.bar.intervalMs / 1000));
                return;
            }

            this.bar.stopTicking();
        }
    }
}
