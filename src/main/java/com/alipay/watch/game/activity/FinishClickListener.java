/*
 * Finishes the given TaskActivity on click; showServerTask attaches it to the button on the
 * waiting-for-server screen.
 */
package com.alipay.watch.game.activity;

import android.view.View;

/**
 * @brief 关闭页面按钮监听器
 */
class FinishClickListener implements View.OnClickListener {
    final TaskActivity activity;

    FinishClickListener(TaskActivity taskActivity) {
        activity = taskActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
};
