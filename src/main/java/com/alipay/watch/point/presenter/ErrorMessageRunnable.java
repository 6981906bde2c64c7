/*
 * Shows a record-list error. While both of PointRecordListPresenter's since ids are null, which is
 * the first-load case in PointRecordLoadTask, the full showError view is used. Otherwise the
 * message goes to findApp.
 */
package com.alipay.watch.point.presenter;

class ErrorMessageRunnable implements Runnable {
    final PointRecordListPresenter presenter;
    final String message;

    ErrorMessageRunnable(PointRecordListPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.presenter.flowinSinceId == null && this.presenter.flowoutSinceId == null) {
            this.presenter.view.showError(this.message);
        } else {
            this.presenter.view.findApp(this.message);
        }
    }
}
