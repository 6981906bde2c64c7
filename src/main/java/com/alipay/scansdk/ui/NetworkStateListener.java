package com.alipay.scansdk.ui;

import com.alipay.watch.common.utils.nettype.NetworkStateCallback;

/**
 * Network callbacks may come on any thread, so the tip view changes are posted to the UI thread.
 */
class NetworkStateListener implements NetworkStateCallback {
    final ToolsCaptureActivity activity;

    NetworkStateListener(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkUnavailable() {
        this.activity.runOnUiThread(new ShowNetworkTipRunnable(this));
    }

    @Override
    public void onNetworkAvailable() {
        this.activity.runOnUiThread(new HideNetworkTipRunnable(this));
    }
}
