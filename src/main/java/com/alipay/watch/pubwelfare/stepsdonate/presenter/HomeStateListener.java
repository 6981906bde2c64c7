/*
 * Feeds step-counter results into the presenter. A count sets steps and a failure sets zero; both
 * mark steps loaded and call refreshView, so a failing counter never blocks the first display.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.watch.f.steps.StepCallback;

class HomeStateListener implements StepCallback {

    final StepsDonateHomePresenter presenter;
    HomeStateListener(StepsDonateHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStepCount(int count) {
        presenter.steps = count;
        presenter.stepsLoaded.set(true);
        presenter.refreshView();
    }

    @Override
    public void onFailed(String e) {
        presenter.steps = 0;
        presenter.stepsLoaded.set(true);
        presenter.refreshView();
    }
}
