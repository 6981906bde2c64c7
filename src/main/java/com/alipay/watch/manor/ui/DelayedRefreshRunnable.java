/*
 * When run, starts a step counter whose results go to a sports-steps callback that holds this
 * runnable and so its activity.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.f.steps.StepCounterFactory;

class DelayedRefreshRunnable implements Runnable {

    final ManorHomeActivity activity;

    DelayedRefreshRunnable(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        StepCounterFactory.create(new SportsStepsCallback(this));
    }

}
