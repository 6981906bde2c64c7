/*
 * Click handler for the detail screen's donate button; its only action is calling currentAppOrTop
 * on the activity's presenter.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.View;

class DetailDonateClickListener implements View.OnClickListener {
    final CharityDonateDetailActivity activity;

    DetailDonateClickListener(CharityDonateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().currentAppOrTop();
    }
}
