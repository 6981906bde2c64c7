/*
 * Shows a record-loading failure on the main thread. A failed first page replaces the list with
 * the message. A failed later page shows it through findApp and decrements page, so the next
 * scroll to the bottom requests that same page again.
 */
package com.alipay.watch.pubwelfare.constract;

class RecordMessageRunnable implements Runnable {

    final BaseRecordListPresenter presenter;
    final int page;
    final String msg;

    RecordMessageRunnable(BaseRecordListPresenter presenter, int page, String msg) {
        this.presenter = presenter;
        this.page = page;
        this.msg = msg;
    }

    public void run() {
        if (this.page == 1) {
            ((RecordListView) this.presenter.view).showRecordError(this.msg);
        } else {
            ((RecordListView) this.presenter.view).findApp(this.msg);
            // roll back the page that failed to load
            this.presenter.page--;
        }

    }
}
