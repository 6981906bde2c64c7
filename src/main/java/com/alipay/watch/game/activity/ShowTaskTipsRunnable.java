/*
 * Runs half a second after the task tips screen. If the activity is not finishing, it opens idiom
 * learning for an IdiomLearningTask and word learning for any other task.
 */
package com.alipay.watch.game.activity;

import com.alipay.watch.game.task.IdiomLearningTask;

/**
 * 任务提示显示后展示学习界面
 *
 * @brief 任务提示显示后展示学习界面
 */
class ShowTaskTipsRunnable implements Runnable {
    final TaskActivity activity;

    ShowTaskTipsRunnable(TaskActivity taskActivity) {
        activity = taskActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            if (activity.task instanceof IdiomLearningTask) {
                activity.showIdiomLearning();
            } else {
                activity.showWordLearning();
            }
        }
    }
};
