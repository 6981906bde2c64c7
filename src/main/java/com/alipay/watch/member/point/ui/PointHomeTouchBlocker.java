/*
 * Consumes touches while the achievement tips are showing, and lets them through once tipsHidden
 * is true.
 */
package com.alipay.watch.member.point.ui;

import android.view.MotionEvent;
import android.view.View;

class PointHomeTouchBlocker implements View.OnTouchListener {
    final PointHomeActivity activity;

    PointHomeTouchBlocker(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !activity.tipsHidden;
    }
}
