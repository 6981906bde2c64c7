/*
 * Retry handler for SkinCenterActivity; a click only forwards to the center presenter's
 * onTipsConfirmed, so any retry behaviour lives there.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;

class SkinCenterRetryClickListener implements View.OnClickListener {
    final SkinCenterActivity activity;

    SkinCenterRetryClickListener(SkinCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.getPresenter().onTipsConfirmed();
    }
}
