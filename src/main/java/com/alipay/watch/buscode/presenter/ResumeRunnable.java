/*
 * Runnable whose run makes the held presenter query the result page.
 */
package com.alipay.watch.buscode.presenter;

class ResumeRunnable implements Runnable {
    final BusCodeCardPresenter presenter;
    
    ResumeRunnable(BusCodeCardPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void run() {
        this.presenter.queryResultPage();
    }
}
