package com.alipay.watch.pubwelfare.action;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager for the ranking list whose b() override always returns true.
 */
class RankingLayoutManager extends LinearLayoutManager {

    final PubWelfareRankingActivity activity;

    RankingLayoutManager(PubWelfareRankingActivity pubWelfareRankingActivity, Context context, int i, boolean z) {
        super(context, i, z);
        this.activity = pubWelfareRankingActivity;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
