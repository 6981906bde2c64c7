/*
 * Closes the tick success dialog when the scheduled task runs; any exception from dismiss is
 * swallowed, so the delayed run never fails.
 */
package com.alipay.watch.pubwelfare.action;

import android.app.AlertDialog;

class DismissDialogTask implements Runnable {
    final TickResultCallback owner;
    final AlertDialog dialog;

    DismissDialogTask(TickResultCallback owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run() {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            ;
        }
    }
}
