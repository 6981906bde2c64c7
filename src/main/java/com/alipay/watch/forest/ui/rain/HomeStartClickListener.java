/*
 * Click handler for the start page's button; it calls the rain presenter's onCollectClick to begin
 * collecting.
 */
package com.alipay.watch.forest.ui.rain;

import android.view.View;

class HomeStartClickListener implements View.OnClickListener {
    final ForestRainHomeActivity activity;

    HomeStartClickListener(ForestRainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPresenter().onCollectClick();
    }
}
