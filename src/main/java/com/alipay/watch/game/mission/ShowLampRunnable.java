/*
 * Shows the lamp overlay and starts its countdown.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.widget.TextView;

import com.eg.android.AlipayGphone.x.R;

class ShowLampRunnable implements Runnable {
    final MapUiFragment fragment;

    ShowLampRunnable(MapUiFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        fragment.lampEvent.setVisibility(View.VISIBLE);

        // The timer is created once, with 3000 ms and 500 ms ticks, and kept on the fragment;
        // later runs reuse it, and start begins again from the full 3000 ms.
        if (fragment.lampTimer == null) {
            TextView tv = fragment.lampEvent.findViewById(R.id.count_down);
            fragment.lampTimer = new LampCountDownTimer(this, 3000, 500, tv);
        }
        fragment.lampTimer.start();
    }
}
