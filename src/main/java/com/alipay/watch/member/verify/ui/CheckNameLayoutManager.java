package com.alipay.watch.member.verify.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Horizontal layout manager for the name input row; it overrides canScrollHorizontally() to always return true and
 * keeps a reference to its activity.
 */
class CheckNameLayoutManager extends LinearLayoutManager {
    private final CheckNameActivity activity;

    CheckNameLayoutManager(CheckNameActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }
}
