/*
 * Counts down to the trap's end, writing hours, minutes and seconds through a format string, and
 * closes the fragment's UI when done.
 */
package com.alipay.watch.game.mission;

import android.os.CountDownTimer;
import android.widget.TextView;

class TrapCountDownTimer extends CountDownTimer {
    final ShowTrapRunnable owner;
    final TextView textView;
    final String format;

    TrapCountDownTimer(ShowTrapRunnable o, long millisInFuture, long countDownInterval,
                       TextView tv, String fmt) {
        super(millisInFuture, countDownInterval);
        this.owner = o;
        this.textView = tv;
        this.format = fmt;
    }

    @Override
    public void onFinish() {
        owner.fragment.closeUi();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds, then splits them: 3725400 ms gives 3726 s, which is 1 hour
        // with 126 s left, then 2 minutes and 6 seconds.
        double seconds = millisUntilFinished / 1000.0;
        int total = (int) Math.ceil(seconds);
        int hour = total / 3600;
        total = total % 3600;
        int minute = total / 60;
        int second = total % 60;
        textView.setText(String.format(format, hour, minute, second));
    }
}
