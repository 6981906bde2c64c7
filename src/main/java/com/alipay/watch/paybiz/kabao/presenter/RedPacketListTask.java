/*
 * Fetches one page of ten red packets and routes the result to the presenter's view. Page 1 fills
 * the list and later pages are appended; a page shorter than ten marks the end by clearing the
 * presenter's hasMore. On failure, page 1 sends the message through newIntent, while later pages
 * report it through findApp and step page back.
 */
package com.alipay.watch.paybiz.kabao.presenter;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.propaganda.GetRedPacketListResult;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.paybiz.kabao.redpacket.RedPacketListFetcher;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONObject;

/**
 * 红包列表请求
 */
class RedPacketListTask extends AbsTask<GetRedPacketListResult> {

    final int page; // 页码
    final RedPacketListPresenter presenter;

    RedPacketListTask(RedPacketListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    protected GetRedPacketListResult doBackground() throws Throwable {
        // The page size of 10 here must match the size checks in onSuccess, which treat a shorter
        // page as the last one.
        return RedPacketListFetcher.queryRedPacketList(page, 10);
    }

    @Override
    protected void onSuccess(GetRedPacketListResult result) {
        // A null result, or one whose success flag is false, goes to the failure branch below.
        if (result != null && result.success) {
            if (page == 1) {
                // 第一页
                if (result.redPacketInfoList == null || result.redPacketInfoList.isEmpty()) {
                    // An empty first page shows only the total amount and stops further loading.
                    presenter.hasMore.set(false);
                    ((RedPacketListView) presenter.view).showTotalAmount(result.totalAmount);
                } else {
                    // 可能只有一页
                    if (result.redPacketInfoList.size() < 10) {
                        // For example, 7 packets on page 1 clear hasMore, so the view receives
                        // hasMore false and onScrolled stops requesting pages.
                        presenter.hasMore.set(false);
                    }
                    ((RedPacketListView) presenter.view).showRedPackets(result.totalAmount, result.redPacketInfoList, presenter.hasMore.get());
                }
            } else {
                // 分页
                if (result.redPacketInfoList == null || result.redPacketInfoList.isEmpty()) {
                    // An empty later page passes null to appendRedPackets with hasMore false,
                    // which ends paging.
                    presenter.hasMore.set(false);
                    ((RedPacketListView) presenter.view).appendRedPackets(null, presenter.hasMore.get());
                } else {
                    if (result.redPacketInfoList.size() < 10) {
                        presenter.hasMore.set(false);
                    }
                    ((RedPacketListView) presenter.view).appendRedPackets(result.redPacketInfoList, presenter.hasMore.get());
                }
            }
        } else {
            // 加载失败
            String memo = "加载失败\n请稍后再试";
            if (page == 1) {
                JSONObject intent = new JSONObject();
                try {
                    // Uses the server memo when present and the default text otherwise, under
                    // key_content_txt. A failure here is only logged, and the intent is still
                    // delivered.
                    intent.a("key_content_txt", (Object) (result == null || TextUtils.isEmpty(result.memo) ? memo : result.memo));
                } catch (Throwable throwable) {
                    WatchLogger.errorWithTagAndThrowable("RedPacketListPresenter", "queryRedPacketList onSuccess", throwable);
                }
                ((RedPacketListView) presenter.view).newIntent(intent);
            } else {
                ((RedPacketListView) presenter.view).findApp(result == null || TextUtils.isEmpty(result.memo) ? memo : result.memo);
                // onScrolled increments page before loading, so rolling it back lets the next
                // scroll to the bottom request the same page again.
                presenter.page -= 1;
            }
        }
    }

    @Override
    protected void onError(Throwable e, boolean silent) {
        // Thrown errors follow the same page-1 versus later-page split as a failed result, always
        // with the default text.
        if (page == 1) {
            JSONObject intent = new JSONObject();
            try {
                intent.a("key_content_txt", (Object) "加载失败\n请稍后再试");
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("RedPacketListPresenter", "queryRedPacketList onError", throwable);
            }
            ((RedPacketListView) presenter.view).newIntent(intent);
        } else {
            ((RedPacketListView) presenter.view).findApp("加载失败\n请稍后再试");
            presenter.page--;
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // Clearing loading here lets onScrolled request the next page again.
        presenter.loading.set(Boolean.FALSE);
        ((RedPacketListView) presenter.view).onPause2();
    }
}
