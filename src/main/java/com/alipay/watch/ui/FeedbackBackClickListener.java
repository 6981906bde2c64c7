/*
 * Handles a back-style click on the feedback screen: when built with finishOnClick it closes the
 * activity, otherwise it returns to the feedback input layout.
 */
package com.alipay.watch.ui;

import android.view.View;

/**
 * 问题反馈点击关闭监听器
 */
class FeedbackBackClickListener implements View.OnClickListener {
    FeedbackBackClickListener(FeedbackActivity activity, boolean finishOnClick) {
        this.activity = activity;
        this.finishOnClick = finishOnClick;
    }

    final FeedbackActivity activity;
    final boolean finishOnClick;

    @Override
    public void onClick(View v) {
        if (finishOnClick) {
            activity.finish();
        } else {
            activity.showFeedbackLayout();
        }
    }
}
