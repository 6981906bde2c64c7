/*
 * Deferred task that, when run, calls clearInput() on the input activity it was built with and
 * holds no other state.
 */
package com.alipay.watch.applock.password.activities;

class PasswordCheckInputRunnable implements Runnable {
    final PasswordCheckInputActivity activity;
    PasswordCheckInputRunnable(PasswordCheckInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clearInput();
    }
}
