/*
 * Receives speech-recognition callbacks for the feedback screen and writes the results into the
 * activity's feedbackContent and feedbackTitle fields, which the submit listener later reads.
 */
package com.alipay.watch.ui;

import com.alipay.watch.AsrController;
import com.eg.android.AlipayGphone.x.R;

/**
 * 问题反馈语音识别回调监听器
 */
class FeedbackVoiceListener implements AsrController.AsrCallback {
    FeedbackVoiceListener(FeedbackActivity activity) {
        this.activity = activity;
    }
    final FeedbackActivity activity;

    @Override
    public void onResult(String s) {
        activity.feedbackContent = s;
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onPartialResult(String s, String s1, int i, int i2) {
        // Only calls with i2 == 1 are acted on; after a cancelled gesture the title is blanked and
        // no replay is shown, otherwise s1 is kept only when i is 0.
        if (i2 == 1) {//最终结果
            if (activity.finished) {
                activity.feedbackTitle = "";
                return;
            }
            activity.feedbackTitle = i == 0 ? s1 : "";
            activity.runOnUiThread(() -> activity.showReplayLayout());
        }
    }

    @Override
    public void onStateChanged(int i) {

    }

    @Override
    public void onVolumeChanged(int i) {
        if (i != 0) {
            // Any nonzero value replaces the whole content view with the general_error layout on
            // the UI thread.
            activity.runOnUiThread(() -> activity.setContentView(R.layout.general_error));
        }
    }
}
