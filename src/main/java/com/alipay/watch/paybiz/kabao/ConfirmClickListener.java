/*
 * Click handler for the claim-success confirm button that hands the click to the activity's
 * PrizePresenter through currentAppOrTop.
 */
package com.alipay.watch.paybiz.kabao;

import android.view.View;

import com.alipay.watch.paybiz.kabao.presenter.PrizePresenter;

class ConfirmClickListener implements View.OnClickListener {
    final RedPacketClaimSuccessActivity activity;

    ConfirmClickListener(RedPacketClaimSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The presenter is read from the activity on each click instead of being kept in a field.
        PrizePresenter presenter = activity.getPresenter();
        presenter.currentAppOrTop();
    }
}
