/*
 * Click handler that finishes the feedback activity outright, without checking recording or
 * playback state.
 */
package com.alipay.watch.ui;

import android.view.View;

/**
 * 问题反馈关闭点击监听器
 */
class FeedbackCloseListener implements View.OnClickListener {
    FeedbackCloseListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    final FeedbackActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
