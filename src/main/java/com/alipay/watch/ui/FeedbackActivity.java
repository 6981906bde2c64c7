/*
 * Runs a voice feedback flow that limits the number of recordings a user can make per day.
 * initView restores the stored attempt count, reads the wording and limit extras, and lets
 * showCurrentLayout pick the recording page, the last-try notice or the custom page.
 * startRecording raises the count and stores it before speech capture starts, and stopRecording
 * tears the capture UI down again. Listener objects built with this activity call back into its
 * package-private methods and fields. onResume posts resumeTask and schedules timeoutTask two
 * minutes later, and onPause runs any pending timeout at once.
 */
package com.alipay.watch.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.AsrController;
import com.alipay.watch.audio.AudioPlayer;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.eg.android.AlipayGphone.x.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends BindingBaseActivity {
    /**
     * A main-looper handler, so posted tasks run on the UI thread and can be removed again in
     * onPause.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AsrController feedbackHelper;
    private Runnable resumeTask;
    private Runnable timeoutTask;
    String feedbackTitle;
    String feedbackContent;
    private int feedbackCount;//反馈次数
    private int maxFeedbackCount = 5;//无配置默认最大5次
    private Chronometer timerView;
    private LottieAnimationView waveAnimation;
    boolean sayPressed = false;
    /**
     * recording is set true only at the end of startRecording and false at the end of
     * stopRecording.
     */
    boolean recording = false;
    boolean finished = false;
    private String enterWording = "";
    String doneWording = "";
    String timeText;

    final void showCurrentLayout() {
        // With the default limit of 5, counts 0 to 3 show the recording page, 4 shows the last-try
        // notice, and 5 or more shows the custom page, so a count above the limit also shows the
        // custom page.
        if (feedbackCount + 1 == maxFeedbackCount) {
            // Passes false as finishAfterClick for the last-try notice.
            showFinalPage(R.drawable.feedback_flower_1, getString(R.string.feedback_last_try), "知道了", false);
        } else if (feedbackCount < maxFeedbackCount) {
            showFeedbackLayout();
        } else {
            showCustomLayout();
        }
    }

    private void showCustomLayout() {
        setContentView(R.layout.layout_feedbak_custom);
        findViewById(com.huawei.alipay.R.id.btn_back).setOnClickListener(new FeedbackCloseListener(this));
    }

    private void initView() {
        // With no stored time the default -1 is used; a day difference of zero or less keeps the
        // stored count, and any positive difference starts again from 0.
        long record = SharedPrefsUtils.getLong("Feedback_data", "recordTime", -1);
        Date recodeDate = new Date(record);
        Date nowDate = new Date();
        int days = daysBetween(recodeDate, nowDate);
        if (days <= 0) {
            feedbackCount = SharedPrefsUtils.getInt("Feedback_data", "count", 0);
        } else {
            feedbackCount = 0;
        }

        String dailyFeedbackLimit = "";

        try {
            // The wording extras are read in separate try blocks, so a missing or malformed
            // enterWording does not skip doneWording; the limit keeps whatever was read before a failure.
            dailyFeedbackLimit = (String) getIntent().getSerializableExtra("dailyFeedbackLimit");
            String feedbackStr = (String) getIntent().getSerializableExtra("enterWording");
            // optString gives an empty string when the HuaWei key is absent, which makes
            // showFeedbackLayout keep the layout's own message text.
            feedbackStr = new JSONObject(feedbackStr).optString("HuaWei");
            enterWording = feedbackStr;
        } catch (Exception e) {
            WatchLogger.errorThrowable(e);
        }

        try {
            String feedbackStr = (String) getIntent().getSerializableExtra("doneWording");
            feedbackStr = new JSONObject(feedbackStr).optString("HuaWei");
            doneWording = feedbackStr;
        } catch (Exception e) {
            WatchLogger.errorThrowable(e);
        }

        if (!TextUtils.isEmpty(dailyFeedbackLimit)) {
            // parseInt runs outside the try blocks, so a non-numeric limit throws
            // NumberFormatException out of onCreate.
            maxFeedbackCount = Integer.parseInt(dailyFeedbackLimit);
        }

        showCurrentLayout();
    }

    /**
     * The count is raised and stored before ASR starts, so an attempt counts even if it is stopped
     * at once. Example: count 3 with limit 5 becomes 4, and the next showCurrentLayout shows the
     * last-try notice because 4 + 1 equals 5.
     */
    final void startRecording() {
        findViewById(R.id.view).setVisibility(View.VISIBLE);
        findViewById(R.id.lt_wave).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_white_dialog).setVisibility(View.VISIBLE);
        waveAnimation = (LottieAnimationView) findViewById(R.id.lt_wave);
        waveAnimation.playAnimation();
        timerView = (Chronometer) findViewById(R.id.timer);
        timerView.setVisibility(View.VISIBLE);
        // The base is the current elapsed-realtime clock, so the timer counts up from zero.
        timerView.setBase(SystemClock.elapsedRealtime());
        timerView.start();
        timerView.setOnChronometerTickListener(new ChronometerTickListener(this));
        Date recordingDate = new Date();
        feedbackCount++;
        Map<String, Object> feedbackData = new HashMap<>();

        feedbackData.put("recordTime", recordingDate.getTime());
        feedbackData.put("count", feedbackCount);
        // recordTime and count are written together, so the day check in initView always compares
        // against the time of the stored count.
        SharedPrefsUtils.putAll("Feedback_data", feedbackData);
        feedbackHelper.start();
        recording = true;
    }

    final void showFeedbackLayout() {
        setContentView(R.layout.layout_feedback);
        if (!TextUtils.isEmpty(enterWording)) {
            TextView textView = (TextView) findViewById(R.id.tv_message);
            textView.setText(enterWording);
        }
        // Presses on the say button go to VoiceButtonTouchListener, which gets this activity.
        findViewById(R.id.btn_say).setOnTouchListener(new VoiceButtonTouchListener(this));
    }

    final void showReplayLayout() {
        setContentView(R.layout.layout_feedback_replay);
        TextView timeText = findViewById(R.id.tv_time);
        LottieAnimationView wave = (LottieAnimationView) findViewById(R.id.lt_wave);
        timeText.setText(this.timeText);
        // The submit, retry and play controls share one wave view instance.
        findViewById(R.id.btn_submit).setOnClickListener(new FeedbackSubmitListener(this, wave));
        findViewById(R.id.btn_retry).setOnClickListener(new FeedbackToggleClickListener(this, wave));
        findViewById(R.id.iv_play).setOnClickListener(new WaveToggleClickListener(this, wave));
    }

    /**
     * The null checks let this run even when startRecording never set the timer or animation.
     */
    final void stopRecording() {
        feedbackHelper.stop();
        if (timerView != null) {
            timerView.stop();
            timerView.setVisibility(View.GONE);
        }
        if (waveAnimation != null) {
            waveAnimation.cancelAnimation();
            waveAnimation.setVisibility(View.GONE);
        }
        // The try swallows the failure when the current layout lacks these views.
        try {
            findViewById(R.id.view).setVisibility(View.GONE);
            findViewById(R.id.iv_white_dialog).setVisibility(View.GONE);
        } catch (Throwable ignored) {
        }
        recording = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        timeoutTask = new ClearKeepScreenOnTask(this);
        resumeTask = new AddKeepScreenOnTask(this);
        // startRecording and stopRecording use feedbackHelper without a null check, so they rely
        // on onCreate having finished.
        feedbackHelper = new AsrController(new FeedbackVoiceListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (feedbackHelper != null) {
            feedbackHelper.release();
        }
        // The shared AudioPlayer is stopped and released as well.
        AudioPlayer.getInstance().stopAndRelease();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pending timeout is removed and then run directly, so leaving the activity applies it
        // at once instead of after the delay.
        mainHandler.removeCallbacks(timeoutTask);
        if (timeoutTask != null) {
            timeoutTask.run();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTask runs on every resume, and timeoutTask is scheduled 120000 ms (two minutes)
        // later unless onPause removes it first.
        mainHandler.post(resumeTask);
        mainHandler.postDelayed(timeoutTask, 120000L);
    }

    /**
     * Reuses the custom layout with a chosen image, message and button label; finishAfterClick is
     * handed to the button's listener.
     */
    final void showFinalPage(int drawableResId, String tip, String buttonTitle, boolean finishAfterClick) {
        setContentView(R.layout.layout_feedbak_custom);
        ((ImageView) findViewById(R.id.iv_flower)).setImageResource(drawableResId);
        ((TextView) findViewById(R.id.tv_message)).setText(tip);
        Button button = (Button) findViewById(com.huawei.alipay.R.id.btn_back);
        button.setText(buttonTitle);
        button.setOnClickListener(new FeedbackBackClickListener(this, finishAfterClick));
    }
}
