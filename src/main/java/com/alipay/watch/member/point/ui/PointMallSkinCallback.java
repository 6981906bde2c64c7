/*
 * Callback for the mall's skin list load. A loaded page replaces the adapter's skins outright,
 * ignoring skipped and hasMore. A failure of either kind switches to the default mall page, and
 * the empty and finished notifications do nothing.
 */
package com.alipay.watch.member.point.ui;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.skin.download.PagedListCallback;

import java.util.List;

/**
 * 点金商城加载皮肤列表回调
 *
 */
class PointMallSkinCallback implements PagedListCallback<SkinModel> {
    final PointMallActivity activity;

    PointMallSkinCallback(PointMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoaded(List<SkinModel> result, int skipped, int pageSize, boolean hasMore) {
        activity.adapter.setSkins(result);
    }

    @Override
    public void onError(Throwable e, boolean reachPageEnd) {
        activity.openPointMallDefault();
    }

    @Override
    public void onRpcError(BaseRpcResponse response) {
        activity.openPointMallDefault();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onFinished() {

    }
}
