/*
 * Receives a step count and, once steps reach 3000, finishes the sportsEveryDay task through the
 * owner's activity presenter. Failures are ignored.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.f.steps.StepCallback;

class SportsStepsCallback implements StepCallback {
    final DelayedRefreshRunnable owner;

    SportsStepsCallback(DelayedRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onStepCount(int steps) {
        if (steps >= 3000) {
            owner.activity.getPresenter().finishTask("sportsEveryDay");
        }
    }

    @Override
    public void onFailed(String s) {
    }
}
