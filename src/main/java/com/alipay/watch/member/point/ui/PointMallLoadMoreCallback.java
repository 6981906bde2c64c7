/*
 * Receives later pages of skins requested while scrolling and merges them into the mall adapter,
 * which it reaches through the scroll listener's activity. A skipped value of 1 replaces the list,
 * and any other value appends. Failures open the default mall page while no skins are shown yet;
 * otherwise they only show a message.
 */
package com.alipay.watch.member.point.ui;

import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.skin.download.PagedListCallback;

import java.util.List;

/**
 * 加载更多回调实现
 *
 */
class PointMallLoadMoreCallback implements PagedListCallback<SkinModel> {
    final PointMallScrollListener scrollListener;

    PointMallLoadMoreCallback(PointMallScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onPageLoaded(List<SkinModel> result, int skipped, int pageSize, boolean hasMore) {
        // For example, skipped 1 calls setSkins, while skipped 21 appends the batch after the
        // existing items.
        if (skipped == 1) {
            scrollListener.activity.adapter.setSkins(result);
        } else {
            scrollListener.activity.adapter.appendSkins(result);
        }
    }

    @Override
    public void onError(Throwable e, boolean reachPageEnd) {
        // With no adapter or no skins on screen there is nothing to keep, so the default page is
        // opened instead.
        if (null == scrollListener.activity.adapter || scrollListener.activity.adapter.getSkins().size() <= 0) {
            scrollListener.activity.openPointMallDefault();
        } else {
            scrollListener.activity.findApp("加载失败\n请稍后再试");
        }

    }

    @Override
    public void onRpcError(BaseRpcResponse response) {
        if (null == scrollListener.activity.adapter || scrollListener.activity.adapter.getSkins().size() <= 0) {
            scrollListener.activity.openPointMallDefault();
        } else {
            // Shows the server memo when present, otherwise the generic retry text.
            scrollListener.activity.showToast(TextUtils.isEmpty(response.memo) ? "加载失败\n请稍后再试" : response.memo, -1, -1);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onFinished() {

    }
}
