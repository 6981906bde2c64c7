/*
 * Click listener that just finishes the ErrorActivity it was given.
 */
package com.alipay.watch.common.ui.error;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ErrorActivity activity;

    CloseClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
