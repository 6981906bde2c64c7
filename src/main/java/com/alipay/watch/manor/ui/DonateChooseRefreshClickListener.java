/*
 * Calls the presenter's currentAppOrTop when the donate-choose refresh control is tapped, skipping
 * taps that ThrottleUtil reports as rapid repeats within the 1500 interval.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class DonateChooseRefreshClickListener implements View.OnClickListener {
    final ManorDonateChooseActivity activity;

    DonateChooseRefreshClickListener(ManorDonateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ThrottleUtil.isRapidRepeat(1500L)) {
            activity.getPresenter().currentAppOrTop();
        }
    }
}
