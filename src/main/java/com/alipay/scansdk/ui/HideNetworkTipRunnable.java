/*
 * Hides the activity's no-network tip; NetworkStateListener posts it to the UI thread when the
 * network comes back.
 */
package com.alipay.scansdk.ui;

import android.view.View;

class HideNetworkTipRunnable implements Runnable {
    final NetworkStateListener listener;

    HideNetworkTipRunnable(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.noNetworkTipView.setVisibility(View.GONE);
    }
}
