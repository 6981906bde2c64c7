/*
 * Closes the result screen when its confirm button is tapped, until onClose replaces this
 * listener.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final StepsDonateResultActivity activity;

    FinishClickListener(StepsDonateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
