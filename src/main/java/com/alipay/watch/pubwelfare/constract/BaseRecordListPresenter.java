/*
 * Drives a paged record list. onCreate loads page 1, and onScrolled requests the next page once
 * the list can no longer scroll down. Subclasses supply fetchRecords, and each load runs as a
 * LoadRecordsTask that reports to the view. Failures reach the main thread through postMessage,
 * and loading and hasMore decide whether another page may be requested.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseRecordListPresenter<T extends RecordListView> extends MicroPresenter<T> {

    /**
     * Set in loadPage and cleared in LoadRecordsTask.onFinished; while it is true, onScrolled
     * starts no new load.
     */
    protected AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Cleared by LoadRecordsTask when a later page comes back empty, which stops all further
     * paging.
     */
    protected AtomicBoolean hasMore = new AtomicBoolean(true);
    /**
     * The last page requested. It is incremented before the load and decremented by
     * RecordMessageRunnable when that page fails.
     */
    protected int page = 1;

    public BaseRecordListPresenter(T view) {
        super(view);
    }

    @Override
    protected void onCreate(org.json.alipay.JSONObject bundle) {
        super.onCreate(bundle);
        loadPage(1);
    }

    public void onScrolled(boolean canScrollVertically) {
        WatchLogger.debugForModule("DonateRecordListPresenter", "onScrolled canScrollVertically: " + canScrollVertically +
                ", hasMoreItems: " + hasMore.get() + ", isLoadingMore: " + loading.get());
        // reached the bottom: load the next page
        if (!canScrollVertically && hasMore.get() && !loading.get()) {
            // Example: after page 2 has loaded and the list hits bottom, page becomes 3 and page 3
            // is requested.
            page++;
            loadPage(page);
        }
    }

    protected void loadPage(int targetPage) {
        view.onResume2();
        loading.set(true);
        TaskExecutor.execute(new LoadRecordsTask(this, targetPage));
    }

    protected void postMessage(int page, String msg) {
        TaskExecutor.runOnMainThread(new RecordMessageRunnable(this, page, msg));
    }

    protected abstract List<DonateRecordItem> fetchRecords(int pageNo, int pageSize);

    public static class DonateListRpcException extends RuntimeException {

        public DonateListRpcException(String message) {
            super(message);
        }
    }

}
