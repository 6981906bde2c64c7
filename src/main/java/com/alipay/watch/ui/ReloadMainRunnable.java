/*
 * Runnable that asks the callback's activity to refresh its UI through postRefreshIfActive when
 * run.
 */
package com.alipay.watch.ui;

class ReloadMainRunnable implements Runnable {

    final PayQueryCallback callback;

    ReloadMainRunnable(PayQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // reload ui
        callback.activity.postRefreshIfActive();
    }
}
