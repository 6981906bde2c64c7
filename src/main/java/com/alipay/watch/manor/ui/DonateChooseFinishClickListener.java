/*
 * Finishes ManorDonateChooseActivity on any click, with no throttle check, unlike the back and
 * close listeners.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

class DonateChooseFinishClickListener implements View.OnClickListener {
    final ManorDonateChooseActivity activity;

    DonateChooseFinishClickListener(ManorDonateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
