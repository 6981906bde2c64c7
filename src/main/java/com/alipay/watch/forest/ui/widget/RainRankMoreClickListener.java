/*
 * Handles a click on the "more" link of ForestRainTopRankView: it calls the view's item listener
 * with its rank type and an empty user id, or does nothing when none is set.
 */
package com.alipay.watch.forest.ui.widget;

import android.view.View;

class RainRankMoreClickListener implements View.OnClickListener {
    final ForestRainTopRankView view;
    final String rankType;

    RainRankMoreClickListener(ForestRainTopRankView view, String rankType) {
        this.view = view;
        this.rankType = rankType;
    }

    @Override
    public void onClick(View v) {
        if(this.view.itemClickListener != null) {
            this.view.itemClickListener.onItemClick(rankType, "");
        }
    }
}
