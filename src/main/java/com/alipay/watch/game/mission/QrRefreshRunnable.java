/*
 * Runs the first bind-result query for a freshly generated token, reaching the fragment through
 * the callback's own owner field.
 */
package com.alipay.watch.game.mission;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;

class QrRefreshRunnable implements Runnable {
    final QrCodeCallback owner;
    final GenerateTokenResultPB result;

    QrRefreshRunnable(QrCodeCallback own, GenerateTokenResultPB result) {
        this.owner = own;
        this.result = result;
    }

    public void run() {
        this.owner.owner.queryBindResult(this.result.token);
    }
}
