/*
 * Removes FLAG_KEEP_SCREEN_ON from the feedback activity's window when run, letting the display
 * turn off normally again.
 */
package com.alipay.watch.ui;

import android.view.WindowManager;

/**
 * 取消屏幕常亮任务
 */
class ClearKeepScreenOnTask implements Runnable {
    ClearKeepScreenOnTask(FeedbackActivity activity) {
        this.activity = activity;
    }

    final FeedbackActivity activity;

    @Override
    public void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
