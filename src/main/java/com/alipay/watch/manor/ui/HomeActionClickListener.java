/*
 * Clicking the home action hides the splash hand hint and starts receiving feed, unless the
 * presenter is busy.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

class HomeActionClickListener implements View.OnClickListener {

    final ManorHomeActivity activity;

    HomeActionClickListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPresenter().isBusy()) {
            return;
        }

        activity.hideSplashHand();
        activity.receiveFeed();
    }
}
