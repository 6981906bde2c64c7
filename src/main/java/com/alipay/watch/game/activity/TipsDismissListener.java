/*
 * Dialog dismiss listener that starts the binding task on the binding tips activity, so closing
 * the dialog has the same effect as the tips click.
 */
package com.alipay.watch.game.activity;

import android.content.DialogInterface;

class TipsDismissListener implements DialogInterface.OnDismissListener {

    final GameBindingTipsActivity outerActivity;

    TipsDismissListener(GameBindingTipsActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        outerActivity.launchBindingTask();
    }
}
