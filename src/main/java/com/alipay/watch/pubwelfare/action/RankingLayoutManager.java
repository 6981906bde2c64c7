package com.alipay.watch.pubwelfare.action;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager for the ranking list whose canScrollVertically() always returns true.
 */
class RankingLayoutManager extends LinearLayoutManager {

    final PubWelfareRankingActivity activity;

    RankingLayoutManager(PubWelfareRankingActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
