/*
 * Pages through the red packet list. onResume2 resets to page 1 and loads it, and loadMore
 * advances pageNo only when nothing is loading and hasMore is set. RedPacketPageTask reads pageNo
 * when it runs, clears hasMore on an empty later page, and decrements pageNo on failure so the
 * same page is requested again.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class RedPacketListPresenter extends MicroPresenter<RedPacketListView> {
    protected AtomicBoolean hasMore = new AtomicBoolean(true);
    protected int pageNo = 1;

    public RedPacketListPresenter(RedPacketListView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject intentData) {
        super.onCreate(intentData);
    }

    public void loadMore(boolean isLoading) {
        // 不在加载中 && hasMore.get()==true才执行加载
        if (!isLoading && hasMore.get()) {
            pageNo++;
            loadPage(pageNo);
        }
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        pageNo = 1;
        hasMore.set(true);
        loadPage(pageNo);
    }

    private void loadPage(int loadMode) {
        view.onResume2();
        TaskExecutor.execute(new RedPacketPageTask(this, loadMode));
    }
}
