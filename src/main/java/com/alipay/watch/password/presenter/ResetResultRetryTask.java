/*
 * Delayed task that repeats the reset-result poll with the token the previous poll used.
 */
package com.alipay.watch.password.presenter;

class ResetResultRetryTask implements Runnable {
    final ResetResultCallback callback;

    ResetResultRetryTask(ResetResultCallback resetResultCallback) {
        callback = resetResultCallback;
    }

    @Override
    public void run() {
        callback.presenter.requestResetResult(callback.resetToken);
    }
}
