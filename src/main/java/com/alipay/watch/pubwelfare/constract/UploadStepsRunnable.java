/*
 * Reports one step count through reportSteps when run in the background. Any Throwable from the
 * call is caught and logged with the "requestUploadSteps" tag, so nothing propagates out of run.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

class UploadStepsRunnable implements Runnable {

    final StepsListener listener;
    final int steps;

    UploadStepsRunnable(StepsListener listener, int steps) {
        this.listener = listener;
        this.steps = steps;
    }

    public void run() {
        try {
            WatchRpcClient.getInstance().reportSteps(steps);
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("PubWelfareHomePresenter", "requestUploadSteps", e);
        }
    }
}
