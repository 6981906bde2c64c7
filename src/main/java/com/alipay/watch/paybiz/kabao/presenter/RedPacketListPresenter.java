/*
 * Pages through the red-packet list: onCreate loads page 1, and onScrolled loads the next page
 * once the list can no longer scroll down. No new page loads while one is running or after the
 * last page is reached. The loading, hasMore and page fields are shared with RedPacketListTask,
 * which clears loading, clears hasMore on a short page and steps page back on failure.
 */
package com.alipay.watch.paybiz.kabao.presenter;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class RedPacketListPresenter<T extends RedPacketListView> extends MicroPresenter<T> {
    AtomicBoolean loading = new AtomicBoolean(Boolean.FALSE);   // 是否正在加载
    AtomicBoolean hasMore = new AtomicBoolean(Boolean.TRUE);    // 是否有更多
    int page = 1; // 页码

    public RedPacketListPresenter(T t) {
        super(t);
    }

    @Override
    protected void onCreate(JSONObject extras) {
        super.onCreate(extras);
        loadPage(1);
    }

    public void onScrolled(boolean canScrollVertically) {
        WatchLogger.debugForModule("RedPacketListPresenter", "onScrolled canScrollVertically: " + canScrollVertically + ", hasMoreItems: " + hasMore.get() + ", isLoadingMore: " + loading.get());
        // The loading check keeps repeated scroll events at the bottom from requesting another
        // page while one is still in flight.
        if (!canScrollVertically && hasMore.get() && !loading.get()) {
            // 上拉加载更多
            ++page;
            loadPage(page);
        }
    }

    /**
     * @param page 第几页, 1-N
     */
    private void loadPage(int page) {
        // Paired with onPause2, which the task calls from onFinished.
        view.onResume2();
        loading.set(Boolean.TRUE);
        TaskExecutor.execute(new RedPacketListTask(this, page));
    }
}
