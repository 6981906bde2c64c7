/*
 * Forwards a tap on the donate button to the presenter with the state and step amount captured
 * when the button was last set up.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import android.view.View;

 class DonateButtonClickListener implements View.OnClickListener {

    final StepsDonateHomeActivity activity;
    /**
     * Fixed at construction; the home activity builds a fresh listener on every state update
     * instead of changing these.
     */
    final int state;
    final int amount;

    DonateButtonClickListener(StepsDonateHomeActivity activity, int state, int amount) {
        this.activity = activity;
        this.state = state;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().onMainClick(state, amount);
    }
}
