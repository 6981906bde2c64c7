/*
 * Click handler for the result page's again button; it calls the rain presenter's onCollectClick,
 * the same action as the start button.
 */
package com.alipay.watch.forest.ui.rain;

import android.view.View;

class HomeAgainClickListener implements View.OnClickListener {
    final ForestRainHomeActivity activity;

    HomeAgainClickListener(ForestRainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPresenter().onCollectClick();
    }
}
