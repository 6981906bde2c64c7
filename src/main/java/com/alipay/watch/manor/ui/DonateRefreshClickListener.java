/*
 * Calls the ManorDonateActivity presenter's currentAppOrTop on a refresh tap, dropping taps that
 * ThrottleUtil flags as rapid repeats within the 1500 interval.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class DonateRefreshClickListener implements View.OnClickListener {
    final ManorDonateActivity activity;

    DonateRefreshClickListener(ManorDonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ThrottleUtil.isRapidRepeat(1500L)) {
            activity.getPresenter().currentAppOrTop();
        }
    }
}
