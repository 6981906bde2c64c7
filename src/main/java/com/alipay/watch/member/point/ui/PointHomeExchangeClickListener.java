/*
 * Click handler that asks the home activity's presenter to open the mall page through goMallPage,
 * with no throttling.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class PointHomeExchangeClickListener implements View.OnClickListener {
    final PointHomeActivity activity;

    PointHomeExchangeClickListener(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().goMallPage();
    }
}
