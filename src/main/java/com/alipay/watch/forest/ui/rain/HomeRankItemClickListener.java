/*
 * Adapts item clicks from the home screen's rank view to the presenter. It passes the app id on to
 * onRainRankItemClick and does not pass the source argument.
 */
package com.alipay.watch.forest.ui.rain;

import com.alipay.watch.forest.ui.widget.ForestRainTopRankView;

class HomeRankItemClickListener implements ForestRainTopRankView.OnItemClickListener {
    final ForestRainHomeActivity activity;

    HomeRankItemClickListener(ForestRainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String source, String appId) {
        activity.getPresenter().onRainRankItemClick(appId);
    }
}
