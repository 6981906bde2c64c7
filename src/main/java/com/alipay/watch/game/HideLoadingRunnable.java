/*
 * Hides the activity's loading layout with GONE, so it no longer takes up space; it touches views,
 * so it must run on the UI thread.
 */
package com.alipay.watch.game;

import android.view.View;

import com.eg.android.AlipayGphone.x.R;

class HideLoadingRunnable implements Runnable {

    final GameActivity activity;

    HideLoadingRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.findViewById(R.id.rl_loading).setVisibility(View.GONE);
    }
}
