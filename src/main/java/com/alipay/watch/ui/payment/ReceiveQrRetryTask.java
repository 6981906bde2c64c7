/*
 * Delayed task posted by ReceiveQrTimerCallback; it clears the isAnimating flag the callback set,
 * then runs a 1000 ms animateAlpha with false on the callback's view, swallowing any throwable.
 */
package com.alipay.watch.ui.payment;

class ReceiveQrRetryTask implements Runnable {
    final ReceiveQrTimerCallback state;

    ReceiveQrRetryTask(ReceiveQrTimerCallback timerCallback) {
        this.state = timerCallback;
    }

    public void run() {
        try {
            this.state.activity.isAnimating = false;
            this.state.activity.animateAlpha(this.state.view, false, 1000, this.state.callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
