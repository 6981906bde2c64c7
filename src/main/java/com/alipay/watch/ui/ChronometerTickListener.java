/*
 * On each chronometer tick, copies the displayed time into the feedback activity and stops
 * recording once a full minute has passed.
 */
package com.alipay.watch.ui;

import android.os.SystemClock;
import android.widget.Chronometer;

/**
 * 时间流逝监听器
 */
class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    ChronometerTickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    final FeedbackActivity activity;

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        activity.timeText = chronometer.getText().toString();
        // elapsedRealtime and getBase are both in milliseconds, so with a base of 10000 recording
        // stops at a reading of 70000.
        if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 60 * 1000) {
            // 计时满一分钟，停止录音
            activity.stopRecording();
        }
    }
}
