package com.alipay.watch.ui;

import com.alipay.watch.AsrController;
import com.eg.android.AlipayGphone.x.R;

/**
 * 问题反馈语音识别回调监听器
 */
class FeedbackVoiceListener implements AsrController.AsrCallback {
    /**
     * Stores speech recognition results as feedback content and title.
     */
    FeedbackVoiceListener(FeedbackActivity activity) {
        this.activity = activity;
    }
    final FeedbackActivity activity;

    @Override
    public void onResult(String audioPath) {
        activity.feedbackContent = audioPath;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onPartialResult(String text, String command, int subScene, int finish) {
        // Only the final partial result (finish == 1) is acted on. When the session was cancelled, the
        // title is cleared and nothing is shown.
        if (finish == 1) {//最终结果
            if (activity.finished) {
                activity.feedbackTitle = "";
                return;
            }
            // A nonzero subScene leaves the title empty.
            activity.feedbackTitle = subScene == 0 ? command : "";
            activity.runOnUiThread(() -> activity.showReplayLayout());
        }
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onVolumeChanged(int i) {
        // Any nonzero volume callback switches the screen to the general error layout.
        if (i != 0) {
            activity.runOnUiThread(() -> activity.setContentView(R.layout.general_error));
        }
    }
}
