/*
 * Closes ManorDonateChooseActivity when its back control is tapped, unless ThrottleUtil flags the
 * tap as a rapid repeat within the 1500 interval.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class DonateChooseBackClickListener implements View.OnClickListener {
    final ManorDonateChooseActivity activity;

    DonateChooseBackClickListener(ManorDonateChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ThrottleUtil.isRapidRepeat(1500L)) {
            activity.finish();
        }
    }
}
