/*
 * Receives step counts and uploads each positive count on a background thread through
 * UploadStepsRunnable. Zero or negative counts are dropped, and failures reported by the step
 * source are only logged.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.steps.StepCallback;
import com.alipay.watch.sdk.task.TaskExecutor;

class StepsListener implements StepCallback {

    final PubWelfareHomePresenter presenter;

    StepsListener(final PubWelfareHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStepCount(int steps) {

        if (steps <= 0) {
            return;
        }

        TaskExecutor.runInBackground(new UploadStepsRunnable(this, steps));
    }

    @Override
    public void onFailed(String message) {
        WatchLogger.debugForModule("PubWelfareHomePresenter", message);
    }
}
