/*
 * Shows a ranking message as an error screen while currentPage is 1; on later pages it passes the
 * message to the activity's findApp instead.
 */
package com.alipay.watch.member.point.ui;

class PointSignInRankingRunnable implements Runnable {
    final PointSignInRankingActivity activity;
    final String message;

    PointSignInRankingRunnable(PointSignInRankingActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity.currentPage == 1) {
            activity.showErrorMessage(message);
        } else {
            activity.findApp(message);
        }
    }
}
