/*
 * Loads one batch of point records for PointRecordListPresenter, paging by its flowinSinceId and
 * flowoutSinceId. Both ids null marks the first load, which shows the records with the balance or
 * shows an empty-state message. On later loads records are appended, and an empty batch ends
 * paging through hasMore. Each non-empty batch goes through addRecords and then updateSinceIds so
 * the next load continues after it. onFinished clears the presenter's loading flag.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointRecordQueryRes;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class PointRecordLoadTask extends AbsTask<PointRecordQueryRes> {
    final PointRecordListPresenter presenter;

    PointRecordLoadTask(PointRecordListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected PointRecordQueryRes doBackground() throws Throwable {
        return PointRpcClient.getInstance().queryPointRecords(this.presenter.flowinSinceId, this.presenter.flowoutSinceId);
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        this.presenter.view.onPause2();
        WatchLogger.debugForModule("PointRecordListPresenter", "loadRecords finished");
        this.presenter.loading.set(false);
    }

    @Override
    protected void onSuccess(PointRecordQueryRes result) {
        if (result == null || !result.success) {
            // Failures go to presenter.findApp with the server memo or the fixed failure text.
            this.presenter.findApp(result != null && !StringUtils.isEmpty(result.memo) ? result.memo : "加载失败\n请稍后再试");
        } else if (this.presenter.flowinSinceId != null || this.presenter.flowoutSinceId != null) {
            if (result.summaries == null || result.summaries.isEmpty()) {
                // An empty later batch turns hasMore off, and appendRecords gets null with false.
                this.presenter.hasMore.set(false);
                this.presenter.view.appendRecords(null, this.presenter.hasMore.get());
                return;
            }
            this.presenter.addRecords(result.summaries);
            this.presenter.updateSinceIds();
            // appendRecords receives presenter.records rather than result.summaries, with true as
            // the second argument.
            this.presenter.view.appendRecords(this.presenter.records, true);
        } else if (result.summaries == null || result.summaries.isEmpty()) {
            // An empty first load shows the fixed empty-state text through showError.
            this.presenter.view.showError("还没有记录哦");
        } else {
            this.presenter.addRecords(result.summaries);
            this.presenter.updateSinceIds();
            // The balance is passed as text made by String.valueOf.
            this.presenter.view.showRecords(this.presenter.records, String.valueOf(result.balance));
        }
    }

    @Override
    protected void onError(Throwable ex, boolean callbackOnUiThread) {
        this.presenter.findApp("加载失败\n请稍后再试");
    }
}
