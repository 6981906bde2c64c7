/*
 * Click handler that finishes the MsgDetailActivity it was created with, closing the detail
 * screen.
 */
package com.alipay.watch.msgcenter.ui;

import android.view.View;

/**
 * close click listener
 */
class CloseClickListener implements View.OnClickListener {
    final MsgDetailActivity activity;

    CloseClickListener(MsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish(); // close msg detail activity
    }
}
