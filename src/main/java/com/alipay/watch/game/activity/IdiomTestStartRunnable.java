/*
 * Starts a test half a second after the test tips screen. Unless the activity is finishing, it
 * plays the start sound, then shows the idiom test for an IdiomLearningTask and the word test for
 * any other task.
 */
package com.alipay.watch.game.activity;

import com.alipay.watch.game.task.IdiomLearningTask;
import com.eg.android.AlipayGphone.x.R;

/**
 * 中间显示文字一段时间后触发测试开始
 *
 * @brief 中间显示文字一段时间后触发测试开始
 */
class IdiomTestStartRunnable implements Runnable {
    final TaskActivity activity;

    IdiomTestStartRunnable(TaskActivity taskActivity) {
        activity = taskActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.playSound(R.raw.mssion_test_start);
            if (activity.task instanceof IdiomLearningTask) {
                activity.showIdiomTest();
            } else {
                activity.showWordTest();
            }
        }
    }
};
