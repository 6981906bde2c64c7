/*
 * Reads the home activity's tipsDismissed flag on every touch. A change to that flag therefore
 * takes effect on the next event, with no need to register the listener again.
 */
package com.alipay.watch.forest.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
    final ForestHomeActivity homeActivity;

    TouchBlockListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    // consumes touches until the tips are dismissed
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !this.homeActivity.tipsDismissed;
    }
}
