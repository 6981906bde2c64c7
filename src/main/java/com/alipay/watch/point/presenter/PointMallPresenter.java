/*
 * Pages through POINT skins for the mall from SkinRepository, 10 per page. page holds the last
 * loaded page, hasMore holds the server's flag for further pages, and loadingMore blocks
 * overlapping loads. SkinListCallback updates page and hasMore on success and clears loadingMore
 * when finished. currentAppOrTop resets all three, so the next scroll-triggered load asks for page
 * 1.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.member.skin.rpc.SkinRepository;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.skin.download.PagedListCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class PointMallPresenter extends MicroPresenter<PointMallView> {
    private final String TAG = "PointMallPresenter";
    int page;
    AtomicBoolean hasMore = new AtomicBoolean(true);
    AtomicBoolean loadingMore = new AtomicBoolean(false);

    public PointMallPresenter(PointMallView view) {
        super(view);
    }

    public void currentAppOrTop() {
        this.hasMore.set(true);
        this.loadingMore.set(false);
        this.page = 0;
    }

    public void onScrolled(boolean canScrollDown, PagedListCallback<SkinModel> listCallback) {
        WatchLogger.debugForModule("PointMallPresenter", "onScrolled canScrollVertically: " + canScrollDown + ", hasMoreItems: " + this.hasMore.get() + ", isLoadingMore: " + this.loadingMore.get());
        // A load starts only when the list cannot scroll down, more pages exist, and no load is
        // running. Example: with page 2 loaded, this requests page 3.
        if (!canScrollDown && this.hasMore.get() && !this.loadingMore.get()) {
            loadSkins(this.page + 1, listCallback);
        }
    }

    public void loadSkins(int page, PagedListCallback<SkinModel> listCallback) {
        // A request that arrives during a running load is answered with onEmpty instead of being
        // queued.
        if (this.loadingMore.get()) {
            listCallback.onEmpty();
            return;
        }
        this.view.onResume2();
        // Set before the request so that onScrolled ignores scrolling in the meantime.
        // SkinListCallback.onFinished clears it.
        this.loadingMore.set(true);
        SkinRepository.getInstance().loadSkinList("POINT", page, 10, new SkinListCallback(this, page, listCallback));
    }
}
