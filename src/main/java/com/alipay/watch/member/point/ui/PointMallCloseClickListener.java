/*
 * Close button handler for the default mall page that stops auto-scroll before finishing.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

/**
 * 主页面关闭按钮点击事件监听
 *
 */
class PointMallCloseClickListener implements View.OnClickListener {
     final PointMallDefaultActivity activity;

    PointMallCloseClickListener(PointMallDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 在返回之前先关闭自动滚动
        if (activity.animator != null) {
            activity.animator.cancel();
            // Clearing the field lets AutoScrollRunnable create a new animator if it runs again.
            activity.animator = null;
        }
        activity.finish();
    }
}
