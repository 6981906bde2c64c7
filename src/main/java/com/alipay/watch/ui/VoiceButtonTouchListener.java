/*
 * Turns touches on the say button into recording. A press starts recording when microphone access
 * is available. A release ends it as a normal finish. A cancelled gesture ends it with finished
 * set, so the recognition result is dropped.
 */
package com.alipay.watch.ui;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.ui.widget.PermissionDialog;
import com.eg.android.AlipayGphone.x.R;

/**
 * 语音按钮触摸监听
 */
class VoiceButtonTouchListener implements View.OnTouchListener {
    VoiceButtonTouchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    final FeedbackActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btn_say) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // On API 23 and above RECORD_AUDIO is a runtime permission; when it is missing,
                // the system request is made with request code 1000 and no recording starts from
                // this press.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上，判断麦克风权限
                    int permissionCheck = ContextCompat.checkSelfPermission(activity.getApplication(), Manifest.permission.RECORD_AUDIO);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//没有权限
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1000);
                    } else {//有权限直接录音
                        activity.startRecording();
                    }
                } else {//6.0以下版本
                    // Below API 23 a WatchConfig flag decides instead: when set, a
                    // PermissionDialog with no-op callbacks is shown and no recording starts.
                    if (WatchConfig.getInstance().isFlagEnabled("麦克风")) {
                        EmptyWidgetListener listener = new EmptyWidgetListener(this);
                        new PermissionDialog(activity, listener, "", "", "麦克风", "").show();
                    } else {
                        activity.startRecording();
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Stopping is guarded by recording, so a release after a denied permission does
                // nothing.
                if (activity.recording) {
                    activity.finished = false;
                    activity.stopRecording();
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (activity.recording) {
                    // finished set to true makes FeedbackVoiceListener blank the title on the
                    // final result, so a cancelled gesture submits nothing.
                    activity.finished = true;
                    activity.stopRecording();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
