/*
 * Adds FLAG_KEEP_SCREEN_ON to the feedback activity's window when run, so the display stays on
 * until the flag is cleared again.
 */
package com.alipay.watch.ui;

import android.view.WindowManager;

/**
 * 设置屏幕常亮任务
 */
class AddKeepScreenOnTask implements Runnable {
    AddKeepScreenOnTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    final FeedbackActivity activity;

    @Override
    public void run() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
