/*
 * Deferred call that makes the home presenter refresh its cert list by passing true to
 * updateCertList.
 */
package com.alipay.watch.member.point.ui;

class PointHomeRefreshRunnable implements Runnable {
    final PointHomeActivity activity;

    PointHomeRefreshRunnable(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getPresenter().updateCertList(true);
    }
}
