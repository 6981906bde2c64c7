/*
 * Ends a completed signed task by playing the task-done sound and then finishing the activity;
 * showSignedTaskSuccess posts it 1.5 seconds after the success screen.
 */
package com.alipay.watch.game.activity;

import com.eg.android.AlipayGphone.x.R;

/**
 * 任务完成后延迟关闭Activity
 *
 * @brief 任务完成后延迟关闭Activity
 */
class TaskDoneRunnable implements Runnable {
    final TaskActivity activity;

    TaskDoneRunnable(TaskActivity taskActivity) {
        activity = taskActivity;
    }

    @Override
    public void run() {
        activity.playSound(R.raw.mission_task_done);
        activity.finish();
    }
};
