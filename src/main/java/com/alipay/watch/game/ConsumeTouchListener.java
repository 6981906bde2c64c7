/*
 * Touch listener that reports every touch event as handled, so the event goes no further than the
 * view it is attached to.
 */
package com.alipay.watch.game;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final GameActivity activity;

    ConsumeTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
