/*
 * Completes one page request made by SkinCenterPresenter.loadSkinPage for a fixed tab and page
 * number. On success it records the page and the hasMore flag in the presenter's maps, so the next
 * scroll asks for page + 1. Failures go to the listener. onFinished clears the tab's loading flag
 * and calls onPause2.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinListRes;
import com.alipay.watch.skin.download.PagedListCallback;
import com.alipay.watch.sdk.Callback;

import java.util.concurrent.atomic.AtomicBoolean;

class SkinListCallback implements Callback.Listener<SkinListRes> {
    final SkinCenterPresenter presenter;

    final PagedListCallback listener;
    final SkinCenterPresenter.SKIN_CENTER_LIST_TAB tab;
    final int page;

    SkinListCallback(SkinCenterPresenter skinCenterPresenter,
                     SkinCenterPresenter.SKIN_CENTER_LIST_TAB tab, int page,
                     PagedListCallback listener) {
        super();
        this.presenter = skinCenterPresenter;
        this.tab = tab;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (listener != null) {
            listener.onError(ex, isOnCallback);
        }
    }

    @Override
    public void onSuccess(SkinListRes result) {
        if (result != null && result.success) {
            // The page index advances only on success, so a failed page is requested again under
            // the same number.
            presenter.pageIndexes.put(tab, page);
            AtomicBoolean hasMore = presenter.hasMoreFlags.get(tab);
            hasMore.set(result.hasMore);
            presenter.hasMoreFlags.put(tab, hasMore);

            if (listener != null) {
                listener.onPageLoaded(result.skinList, page, 10, result.hasMore);
            }
        } else {
            if (listener != null) {
                // A null result also lands here.
                listener.onRpcError(result);
            }
        }
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();
        AtomicBoolean isLoading = presenter.loadingFlags.get(tab);
        // The loading flag is cleared only here, so the tab accepts new requests once this runs.
        isLoading.set(false);
        presenter.loadingFlags.put(tab, isLoading);
        if (listener != null) {
            listener.onFinished();
        }
    }
}
