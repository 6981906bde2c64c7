/*
 * Delayed task posted by ReceiveQrScheduler; it calls toggleRedPackVisibility with false and the
 * scheduler's dismiss state, printing and swallowing any throwable.
 */
package com.alipay.watch.ui.payment;

class ReceiveQrRefreshTask implements Runnable {
    final ReceiveQrScheduler holder;

    ReceiveQrRefreshTask(ReceiveQrScheduler scheduler) {
        this.holder = scheduler;
    }

    public void run() {
        try {
            this.holder.activity.toggleRedPackVisibility(false, this.holder.state);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
