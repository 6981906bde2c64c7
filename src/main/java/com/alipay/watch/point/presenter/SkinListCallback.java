/*
 * Receives one skin page for PointMallPresenter and forwards it to the list's PagedListCallback.
 * On success it records the page number and the server's hasMore in the presenter, then calls
 * onPageLoaded with page size 10. On failure the presenter's paging state stays as it was.
 * onFinished calls onPause2 on the view and clears loadingMore so that the next scroll can load.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinListRes;
import com.alipay.watch.skin.download.PagedListCallback;
import com.alipay.watch.sdk.Callback;

class SkinListCallback implements Callback.Listener<SkinListRes> {
    final PointMallPresenter presenter;
    final int page;
    final PagedListCallback listener;

    SkinListCallback(PointMallPresenter presenter, int page, PagedListCallback listener) {
        this.presenter = presenter;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onSuccess(SkinListRes skinListRes) {
        // An unsuccessful response goes to onRpcError as received, which may be null.
        if (skinListRes == null || !skinListRes.success) {
            if (this.listener != null) {
                this.listener.onRpcError(skinListRes);
                return;
            }
            return;
        }
        // page changes only on success. Example: with page 2 loaded, a failed request for 3 leaves
        // page at 2, so the next scroll asks for 3 again.
        this.presenter.page = this.page;
        this.presenter.hasMore.set(skinListRes.hasMore);
        if (this.listener != null) {
            this.listener.onPageLoaded(skinListRes.skinList, this.page, 10, skinListRes.hasMore.booleanValue());
        }
    }

    @Override
    public void onError(Throwable ex, boolean callbackOnUiThread) {
        if (this.listener != null) {
            this.listener.onError(ex, callbackOnUiThread);
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        this.presenter.view.onPause2();
        this.presenter.loadingMore.set(false);
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }
}
