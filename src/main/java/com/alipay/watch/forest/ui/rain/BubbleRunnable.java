/*
 * Deferred task that a bubble's show method posts to the UI thread; when it runs, it starts that
 * bubble's fall animation with the stored duration and delay.
 */
package com.alipay.watch.forest.ui.rain;

class BubbleRunnable implements Runnable {
    final ForestRainHomeActivity.EnergyBubbleView adapterView;
    final int duration;
    final int delay;

    BubbleRunnable(ForestRainHomeActivity.EnergyBubbleView adapterView, int duration, int delay) {
        this.adapterView = adapterView;
        this.duration = duration;
        this.delay = delay;
    }

    @Override
    public void run() {
        adapterView.startAnimation(duration, delay);
    }
}
