/*
 * Click handler for ExChangeSkinConfirmActivity; each click calls currentAppOrTop on that
 * activity's exchange presenter and does not finish the activity.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.watch.member.skin.presenter.SkinExchangePresenter;

class ExchangeConfirmClickListener implements View.OnClickListener {
    final ExChangeSkinConfirmActivity activity;

    ExchangeConfirmClickListener(ExChangeSkinConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.getPresenter().currentAppOrTop();
    }
}
