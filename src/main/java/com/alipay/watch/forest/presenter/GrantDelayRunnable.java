/*
 * Posted by GrantEnergyTask on the presenter's grantTaskHolder 2000 ms after a successful grant.
 * When run, it opens the forest rain home activity through the presenter and finishes the grant
 * view.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class GrantDelayRunnable implements Runnable {
    final GrantEnergyTask task;


    GrantDelayRunnable(GrantEnergyTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        // Any exception is logged rather than thrown. If startSlice throws, finish is not reached.
        try {
            final JSONObject data = new JSONObject();
            data.put("micro_intent_target_activity", "com.alipay.watch.forest.ui.rain.ForestRainHomeActivity");
            task.presenter.startSlice(data);
            task.presenter.view.finish();
        } catch (final Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("ForestRainGrantPresenter", "grantEnergyRainChance delay", throwable);
        }
    }
}
