/*
 * Click handler that forwards every tap to the presenter's goRulePage, unthrottled and ignoring
 * the clicked view.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

class PointHomeTaskClickListener implements View.OnClickListener {
    final PointHomeActivity activity;

    PointHomeTaskClickListener(PointHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().goRulePage();
    }
}
