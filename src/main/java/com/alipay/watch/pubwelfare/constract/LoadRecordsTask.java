/*
 * Fetches one page of records through the presenter's fetchRecords with a page size of 10 and maps
 * the outcome onto RecordListView. Page 1 is shown whole, or replaced by a fixed no-records
 * message. Later pages are appended, and an empty later page clears hasMore. Errors go through
 * postMessage, and onFinished clears loading so onScrolled can request again.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;

import java.util.List;

class LoadRecordsTask extends AbsTask<List<DonateRecordItem>> {

    final BaseRecordListPresenter presenter;
    final int page;

    LoadRecordsTask(BaseRecordListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    protected void onSuccess(List<DonateRecordItem> result) {
        // Example: page 1 with 10 items calls showRecords; an empty page 1 shows the fixed
        // message; an empty page 3 sets hasMore to false and passes null with false.
        if (this.page == 1) {
            if (result != null && !result.isEmpty()) {
                ((RecordListView) this.presenter.view).showRecords(result);
            } else {
                ((RecordListView) this.presenter.view).showRecordError("还没有记录哦");
            }
        } else if (result != null && !result.isEmpty()) {
            ((RecordListView) this.presenter.view).showRecordsPaged(result, true);
        } else {
            this.presenter.hasMore.set(false);
            ((RecordListView) this.presenter.view).showRecordsPaged((List) null, this.presenter.hasMore.get());
        }

    }

    protected void onError(Throwable error, boolean flag) {
        // The message of a DonateListRpcException is passed on as it is; any other error gets the
        // fixed failure text.
        if (error instanceof BaseRecordListPresenter.DonateListRpcException) {
            this.presenter.postMessage(this.page, error.getMessage());
        } else {
            this.presenter.postMessage(this.page, "加载失败\n请稍后再试");
        }
    }

    protected void onFinished() {
        super.onFinished();
        ((RecordListView) this.presenter.view).onPause2();
        this.presenter.loading.set(false);
    }

    protected List<DonateRecordItem> doBackground() throws Throwable {
        List<DonateRecordItem> recordItems = this.presenter.fetchRecords(this.page, 10);
        return recordItems;
    }
}
