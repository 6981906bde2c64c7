/*
 * Handles a click on ForestTopRankView's "more" link. It passes the rank and period types captured
 * at bind time, plus an empty user id, to the view's item listener when one is set.
 */
package com.alipay.watch.forest.ui.widget;

import android.view.View;

class RankMoreClickListener implements View.OnClickListener {
    final ForestTopRankView view;
    final String rankType;
    final String periodType;

    RankMoreClickListener(ForestTopRankView view, String rankType, String periodType) {
        this.view = view;
        this.rankType = rankType;
        this.periodType = periodType;
    }

    @Override
    public void onClick(View v) {
        if(this.view.itemClickListener != null) {
            this.view.itemClickListener.onItemClick(rankType, periodType, "");
        }
    }
}
