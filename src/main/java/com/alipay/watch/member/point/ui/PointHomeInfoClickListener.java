/*
 * Click handler that routes each tap to the presenter's goRecordListPage; it reads nothing from
 * the clicked view.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class PointHomeInfoClickListener implements View.OnClickListener {
    final PointHomeActivity activity;

    PointHomeInfoClickListener(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().goRecordListPage();
    }
}
