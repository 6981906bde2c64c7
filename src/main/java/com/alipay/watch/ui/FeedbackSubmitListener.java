/*
 * Submits the recognized feedback text, stops any replay in progress, then shows the final success
 * page with a 完成 button.
 */
package com.alipay.watch.ui;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.watch.audio.AudioPlayer;
import com.alipay.watch.feedback.FeedbackHelper;
import com.eg.android.AlipayGphone.x.R;

/**
 * 反馈提交监听器
 */
class FeedbackSubmitListener implements View.OnClickListener {
    FeedbackSubmitListener(FeedbackActivity activity, LottieAnimationView animationView) {
        this.activity = activity;
        this.animationView = animationView;
    }

    final FeedbackActivity activity;
    final LottieAnimationView animationView;

    @Override
    public void onClick(View v) {
        // An empty title, which FeedbackVoiceListener leaves after a cancelled gesture or a
        // nonzero result code, skips submission but still shows the success page.
        if (!TextUtils.isEmpty(activity.feedbackTitle)) {
            FeedbackHelper feedbackHelper = new FeedbackHelper();
            feedbackHelper.submitFeedback("alipay_watch_child", activity.feedbackTitle);
        }
        // When sayPressed is set, the shared AudioPlayer is stopped and released, the flag cleared
        // and the Lottie animation cancelled before the page switches.
        if (activity.sayPressed) {
            AudioPlayer.getInstance().stopAndRelease();
            activity.sayPressed = false;
            animationView.cancelAnimation();
        }
        // 跳转结果页
        String defaultStr = activity.getString(R.string.feedback_success);
        // doneWording replaces the feedback_success string only when it is neither null nor empty.
        String successTip = !TextUtils.isEmpty(activity.doneWording) ? activity.doneWording : defaultStr;
        activity.showFinalPage(R.drawable.feedback_flower, successTip, "完成", true);
    }
}
