/*
 * Moves from the idiom learning screen to the test tips, which start the test half a second later.
 */
package com.alipay.watch.game.activity;

import android.view.View;

/**
 * 成语学习的点击OK按钮的监听器
 */
class IdiomOkClickListener implements View.OnClickListener {
    final TaskActivity activity;

    IdiomOkClickListener(TaskActivity taskActivity) {
        activity = taskActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showIdiomTestTips();
    }
};
