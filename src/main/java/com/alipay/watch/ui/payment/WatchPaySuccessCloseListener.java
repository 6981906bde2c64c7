/*
 * Finishes WatchPaySuccessActivity when its view is clicked, without logging anything or setting a
 * result.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

class WatchPaySuccessCloseListener implements View.OnClickListener {
    final WatchPaySuccessActivity activity;

    WatchPaySuccessCloseListener(WatchPaySuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
