/*
 * Finishes ManorDonateChooseActivity from its close control, dropping taps that ThrottleUtil
 * treats as rapid repeats within the 1500 interval.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class DonateChooseCloseClickListener implements View.OnClickListener {
    final ManorDonateChooseActivity activity;

    DonateChooseCloseClickListener(ManorDonateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ThrottleUtil.isRapidRepeat(1500L)) {
            activity.finish();
        }
    }
}
