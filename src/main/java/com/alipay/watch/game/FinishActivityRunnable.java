/*
 * Finishes the activity, printing and swallowing any throwable so a failed finish cannot escape
 * the thread that runs it.
 */
package com.alipay.watch.game;

class FinishActivityRunnable implements Runnable {

    final GameActivity activity;

    FinishActivityRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.finish();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
