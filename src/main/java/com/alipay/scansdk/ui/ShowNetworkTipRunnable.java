/*
 * Makes the activity's no-network tip visible; NetworkStateListener posts it to the UI thread when
 * the network drops.
 */
package com.alipay.scansdk.ui;

import android.view.View;

class ShowNetworkTipRunnable implements Runnable {
    final NetworkStateListener listener;

    ShowNetworkTipRunnable(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.noNetworkTipView.setVisibility(View.VISIBLE);
    }
}
