/*
 * Calls startRocketView on the activity held by the given AmrFileLoader.
 */
package com.alipay.watch.rocket;

class StartViewRunnable implements Runnable {

    final AmrFileLoader task;

    StartViewRunnable(AmrFileLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.startRocketView();
    }
}
