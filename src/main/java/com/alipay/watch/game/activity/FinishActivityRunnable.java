/*
 * Closes the TaskActivity reached through callback.clickListener.activity; ServerTaskCallback
 * posts it 1.5 seconds after showing the confirmation result.
 */
package com.alipay.watch.game.activity;

/**
 * 画面停留后，关闭页面
 *
 * @brief 画面停留后，关闭页面
 */
class FinishActivityRunnable implements Runnable {
    final ServerTaskCallback callback;

    FinishActivityRunnable(ServerTaskCallback serverTaskCallback) {
        callback = serverTaskCallback;
    }

    @Override
    public void run() {
        callback.clickListener.activity.finish();
    }
};
