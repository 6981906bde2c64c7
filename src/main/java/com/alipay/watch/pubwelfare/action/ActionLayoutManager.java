/*
 * Reports vertical scrolling as possible regardless of content height or orientation, and
 * RecyclerView consults this before it handles a vertical scroll; the owning activity is stored
 * alongside the standard constructor arguments.
 */
package com.alipay.watch.pubwelfare.action;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose canScrollVertically() always returns true.
 */
class ActionLayoutManager extends LinearLayoutManager {

    final PubWelfareActionNewActivity activity;

    ActionLayoutManager(PubWelfareActionNewActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
