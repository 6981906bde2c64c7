/*
 * Deferred call to PointHomeActivity.showContinueDialog, run whenever the poster schedules it.
 */
package com.alipay.watch.member.point.ui;

class PointHomeDelayedRunnable implements Runnable {
    final PointHomeActivity activity;

    PointHomeDelayedRunnable(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showContinueDialog();
    }
}
