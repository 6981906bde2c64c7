/*
 * Counts down on the lamp overlay, writing the remaining whole seconds into a text view, and
 * closes the fragment's UI when time runs out.
 */
package com.alipay.watch.game.mission;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

class LampCountDownTimer extends CountDownTimer {
    final ShowLampRunnable owner;
    final TextView countView;

    LampCountDownTimer(ShowLampRunnable own, long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.owner = own;
        this.countView = tv;
    }

    @Override
    public void onFinish() {
        owner.fragment.closeUi();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounding up keeps a partial second on screen: 2400 ms left gives 2.4 and shows 3.
        double seconds = millisUntilFinished / 1000.0;
        String displayTime = "" + (int) Math.ceil(seconds);
        Log.d("lamp count down", "" + seconds);
        countView.setText(displayTime);
    }
}
