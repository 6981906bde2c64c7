/*
 * Countdown widget that shows the remaining time as text and as a percentage of a total on a
 * progress bar. start clears queued messages and calls tick. tick draws the given time and posts a
 * message carrying it to a main-looper handler after intervalMs. A null or non-positive time makes
 * tick call stopTicking, which notifies the ClockStopListener and clears the queue. release drops
 * the handler and listener.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class ClockProgressBar extends AutoPxView {

    /**
     * Delay between posted tick messages, in milliseconds.
     */
    Long intervalMs = 1000L;
    private ProgressBar       progressBar;
    private TextView          timeText;
    private ImageView         clockIcon;
    private ClockStopListener stopListener;
    private Handler           handler       = new ClockProgressHandler(this, Looper.getMainLooper());
    private Long              totalSeconds;

    public interface ClockStopListener {

        void onStop();
    }

    public ClockProgressBar(Context context) {
        this(context, null);
    }

    public ClockProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ClockProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.manor_clock_progress, this);
        progressBar = (ProgressBar) view.findViewById(ViewIds.manor_clock_pb);
        timeText = (TextView) view.findViewById(ViewIds.tv_manor_clock);
        clockIcon = (ImageView) view.findViewById(ViewIds.manor_clock_iv);
    }

    /**
     * After release the handler is null, so start stores the listener and total but draws and
     * posts nothing.
     */
    public void start(Long nextTimeInSeconds, Long totalTimeInSeconds, ClockStopListener clockStopListener) {
        this.stopListener = clockStopListener;
        this.totalSeconds = totalTimeInSeconds;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            tick(nextTimeInSeconds);
        }
    }

    final void tick(Long time) {
        if (time != null && time > 0) {
            String timeStr = formatTime(time).replace(" ", "");
            timeText.setText(timeStr);
            // With 90 s left of 360 s the bar shows 90 / 360 * 100 = 25. A null total throws on
            // unboxing, and a zero total gives an infinite float that the int cast turns into
            // Integer.MAX_VALUE.
            int progress = (int) ((float) time / totalSeconds * 100);
            //show update
            progressBar.setProgress(progress);
            long second = time % 3600 % 60;
            Message message = new Message();
            message.what = 11111;
            // The message carries the time just drawn, not a decremented value.
            message.obj = time;
            handler.sendMessageDelayed(message, intervalMs);
        } else {
            // A null, zero or negative time ends the countdown.
            stopTicking();
        }
    }

    /**
     * The listener hears onStop before the queued messages are removed.
     */
    final void stopTicking() {
        if (stopListener != null) {
            stopListener.onStop();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows the two largest non-zero units. After tick strips spaces, 3725 s shows as "1小时2分", 125
     * s as "2分5秒" and 45 s as "45秒".
     */
    private String formatTime(Long time) {
        Long hour = time / 3600;
        Long minute = time % 3600 / 60;
        Long second = time % 3600 % 60;

        if (hour > 0 && minute > 0) {
            // %2d pads single digits with a leading space, which tick removes before display.
            return String.format("%2d小时%2d分", hour, minute);
        } else if (hour > 0) {
            return String.format("%2d小时", hour);
        } else if (minute > 0 && second > 0) {
            return String.format("%2d分%2d秒", minute, second);
        } else if (minute > 0) {
            return String.format("%2d分", minute);
        } else {
            return String.format("%2d秒", second);
        }
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // With the handler null, later start, stopTicking and release calls skip the handler.
        handler = null;
        stopListener = null;
    }
}
