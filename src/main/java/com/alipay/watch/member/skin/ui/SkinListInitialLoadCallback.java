/*
 * Callback for the first-page load that SkinListFragment.loadSkins starts. A loaded page replaces
 * the adapter's skins. Either kind of failure shows the fragment's full error page; an RPC failure
 * uses the server memo when it is not empty and a fixed failure text otherwise. Empty and finished
 * events do nothing.
 */
package com.alipay.watch.member.skin.ui;

import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.skin.download.PagedListCallback;

import java.util.List;

class SkinListInitialLoadCallback implements PagedListCallback<SkinModel> {
    final SkinListFragment fragment;

    SkinListInitialLoadCallback(SkinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageLoaded(List<SkinModel> skins, int pageNo, int totalPages, boolean isLast) {
        this.fragment.skinAdapter.setSkins(skins);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(Throwable t, boolean pullRefresh) {
        SkinListFragment.showLoadError(this.fragment, "加载失败\n请稍后再试");
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onRpcError(BaseRpcResponse response) {
        SkinListFragment.showLoadError(this.fragment, TextUtils.isEmpty(response.memo) ? "加载失败\n请稍后再试" : response.memo);
    }
}
