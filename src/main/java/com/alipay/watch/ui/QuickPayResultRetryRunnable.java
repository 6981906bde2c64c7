/*
 * Reruns the buyer query with the activity's shakeId, shakeSource, bizNo and userId, sending the
 * reply to activity.queryCallback so NFCPayQueryCallback checks it again.
 */
package com.alipay.watch.ui;

import app.wallet.NetworkManager;

class QuickPayResultRetryRunnable implements Runnable {
    final NFCPayQueryCallback parent;

    QuickPayResultRetryRunnable(NFCPayQueryCallback nFCPayQueryCallback) {
        this.parent = nFCPayQueryCallback;
    }

    public void run() {
        NetworkManager.getInstance().queryBuyer(this.parent.activity.shakeId, this.parent.activity.shakeSource, this.parent.activity.bizNo, this.parent.activity.userId, this.parent.activity.queryCallback);
    }
}
