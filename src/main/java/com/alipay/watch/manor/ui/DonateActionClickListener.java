/*
 * On a click, opens the donation records through the ManorDonateActivity presenter, ignoring taps
 * that ThrottleUtil reports as rapid repeats within the 1500 interval.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class DonateActionClickListener implements View.OnClickListener {
    final ManorDonateActivity activity;

    DonateActionClickListener(ManorDonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ThrottleUtil.isRapidRepeat(1500L)) {
            activity.getPresenter().openRecords();
        }
    }
}
