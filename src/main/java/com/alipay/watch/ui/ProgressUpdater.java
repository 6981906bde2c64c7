/*
 * Acts as one polling step for the binding progress bar. A set soundEnabled flag shows success,
 * and a set musicEnabled flag logs a failure and shows failure. Otherwise the bar advances and
 * activity.checkTask is scheduled with a delay of 50.
 */
package com.alipay.watch.ui;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.sdk.task.TaskExecutor;

/**
 * 更新进度任务
 */
class ProgressUpdater implements Runnable {
    ProgressUpdater(WatchBindingProgressActivity activity) {
        this.activity = activity;
    }

    final WatchBindingProgressActivity activity;

    @Override
    public void run() {
        if (GameFlags.soundEnabled) {
            activity.showBindSuccess();
        } else if (GameFlags.musicEnabled) {
            activity.logEvent(LogConfigProvider.joinKey("Binding", "Progress", null, "Fail"), "");
            activity.showBindFailure();
        } else {
            int currentLevel = activity.progressBar.getProgress();
            int maxLevel = GameFlags.maxLevel;
            if (currentLevel < maxLevel) {
                int levelIncrease = 5;
                int midLevel = maxLevel / 2;
                // With maxLevel 100 the midpoint is 50. From 48 the bar moves to 50 instead of 53,
                // and from 50 it stays at 50 on every later pass, so it waits there until one of
                // the flags is set.
                if (currentLevel <= midLevel && currentLevel + levelIncrease > midLevel) {//进度跨越中间点，停顿一下等结果
                    currentLevel = midLevel;
                } else {//正常进度
                    currentLevel += levelIncrease;
                }
                activity.progressBar.setProgress(currentLevel);
            }
            TaskExecutor.schedule(activity.checkTask, 50);
        }
    }
}
