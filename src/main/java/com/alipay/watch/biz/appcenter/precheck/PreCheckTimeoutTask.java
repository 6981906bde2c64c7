/*
 * Called after the presenter's delay. It asks the presenter to query the pre-check again, which is
 * skipped while the page is paused.
 */
package com.alipay.watch.biz.appcenter.precheck;

class PreCheckTimeoutTask implements Runnable {
    final AppPreCheckPresenter presenter;
    PreCheckTimeoutTask(AppPreCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.checking();
    }
}
