/*
 * Re-issues the buyer query with the NFC activity's four identifiers, passing the activity's
 * queryCallback to receive the answer.
 */
package com.alipay.watch.ui;

import app.wallet.NetworkManager;

class PayResultRetryRunnable implements Runnable {

    final NfcPayResultCallback owner;

    PayResultRetryRunnable(NfcPayResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NetworkManager.getInstance().queryBuyer(owner.activity.outShakeId, owner.activity.outShakeSource, owner.activity.bizNo, owner.activity.userId, owner.activity.queryCallback);
    }
}
