/*
 * Network listener registered by ToolsCaptureActivity that turns disconnect and connect events
 * into showing or hiding the no-network tip, posting each change through runOnUiThread because
 * Android views must be changed on the UI thread.
 */
package com.alipay.scansdk.ui;

import com.alipay.watch.common.utils.nettype.NetworkChangeListener;

class NetworkStateListener implements NetworkChangeListener {
    final ToolsCaptureActivity activity;

    NetworkStateListener(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkDisconnected() {
        this.activity.runOnUiThread(new ShowNetworkTipRunnable(this));
    }

    @Override
    public void onNetworkConnected() {
        this.activity.runOnUiThread(new HideNetworkTipRunnable(this));
    }
}
