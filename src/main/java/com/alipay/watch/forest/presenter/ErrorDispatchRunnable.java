/*
 * One step of the presenter's delayed chain: code 400 ends the chain by settling with message as
 * the token, and any other code schedules the next step.
 */
package com.alipay.watch.forest.presenter;

class ErrorDispatchRunnable implements Runnable {
    final RainHomePresenter presenter;
    final int code;
    final String message;

    ErrorDispatchRunnable(RainHomePresenter presenter, int code, String message) {
        this.presenter = presenter;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (code == 400) {
            presenter.settleEnergy(message);
        } else {
            presenter.scheduleResult(code, message);
        }
    }
}
