/*
 * Runs two seconds after a token arrives and starts the first reset-result poll with the token
 * captured when it was scheduled.
 */
package com.alipay.watch.password.presenter;

class ResetTokenDelayTask implements Runnable {
    final ResetTokenCallback callback;
    final String resetToken;

    ResetTokenDelayTask(ResetTokenCallback callback, String resetToken) {
        this.callback = callback;
        this.resetToken = resetToken;
    }

    @Override
    public void run() {
        callback.presenter.requestResetResult(resetToken);
    }
}
