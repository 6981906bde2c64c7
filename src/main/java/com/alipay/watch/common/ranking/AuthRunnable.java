/*
 * Runnable that calls sendAuthRequest on the AuthActivity given at construction.
 */
package com.alipay.watch.common.ranking;

class AuthRunnable implements Runnable {
    final AuthActivity activity;

    AuthRunnable(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public void run() {
        activity.sendAuthRequest();
    }
}
