/*
 * Step callback that finishes the owning task's bizKey through the presenter on each report of
 * 3000 steps or more. For example 2999 does nothing and 3100 finishes. Failures are ignored.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.f.steps.StepCallback;

class FeedProgressCallback implements StepCallback {

    final TaskJumpRunnable owner;

    FeedProgressCallback(TaskJumpRunnable o) {
        owner = o;
    }

    @Override
    public void onStepCount(int step) {
        // 步数达到 3000 时完成任务
        if (step >= 3000) {
            owner.owner.activity.getPresenter().finishTask(owner.taskModel.bizKey);
        }
    }

    @Override
    public void onFailed(String type) {}

}
