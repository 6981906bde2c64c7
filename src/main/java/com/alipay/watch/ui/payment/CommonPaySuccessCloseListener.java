/*
 * Closes CommonPaySuccessActivity when the view it is attached to is clicked.
 */
package com.alipay.watch.ui.payment;

import android.view.View;

class CommonPaySuccessCloseListener implements View.OnClickListener {
    final CommonPaySuccessActivity activity;

    CommonPaySuccessCloseListener(CommonPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
