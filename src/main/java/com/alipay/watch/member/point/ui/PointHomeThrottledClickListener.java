package com.alipay.watch.member.point.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class PointHomeThrottledClickListener implements View.OnClickListener {
    final PointHomeActivity activity;

    PointHomeThrottledClickListener(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // onBubbleClick runs only when the tap is not a repeat within 1000 ms, half the window the
        // sign button uses.
        if (!ThrottleUtil.isRapidRepeat(1000)) {
            activity.getPresenter().onBubbleClick();
        }
    }
}
