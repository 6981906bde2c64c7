/*
 * When run, plays the task-done sound and then closes the task activity.
 */
package com.alipay.watch.game.activity;

import com.eg.android.AlipayGphone.x.R;

class TestPassedRunnable implements Runnable {

    final TaskActivity outerActivity;

    TestPassedRunnable(TaskActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void run() {
        // 任务成功音效
        outerActivity.playSound(R.raw.mission_task_done);
        // Finishes only after the sound call returns.
        outerActivity.finish();
    }
}
