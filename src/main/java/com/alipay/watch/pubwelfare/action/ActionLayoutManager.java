package com.alipay.watch.pubwelfare.action;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose b() override always returns true.
 */
class ActionLayoutManager extends LinearLayoutManager {

    final PubWelfareActionNewActivity activity;

    ActionLayoutManager(PubWelfareActionNewActivity pubWelfareActionNewActivity, Context context, int i, boolean z) {
        super(context, i, z);
        this.activity = pubWelfareActionNewActivity;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
