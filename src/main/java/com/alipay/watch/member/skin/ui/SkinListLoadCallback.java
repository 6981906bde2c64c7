/*
 * Callback for pages requested while scrolling, created by SkinListScrollListener. Page 1 replaces
 * the adapter's list and later pages are appended to it. On failure it checks whether anything is
 * already listed: with a missing or empty adapter the fragment shows its full error page,
 * otherwise the list stays and the message goes to the host activity.
 */
package com.alipay.watch.member.skin.ui;

import android.text.TextUtils;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.skin.download.PagedListCallback;

import java.util.List;

class SkinListLoadCallback implements PagedListCallback<SkinModel> {
    final SkinListScrollListener scrollListener;

    SkinListLoadCallback(SkinListScrollListener sll) {
        this.scrollListener = sll;
    }

    @Override
    public void onPageLoaded(List<SkinModel> skins, int pageNo, int totalPages, boolean isLast) {
        // For example, pageNo 1 calls setSkins and pageNo 3 calls addSkins, so a paging run that
        // restarts from page 1 replaces the earlier items.
        if(pageNo == 1){
            scrollListener.fragment.skinAdapter.setSkins(skins);
        }else{
            scrollListener.fragment.skinAdapter.addSkins(skins);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(Throwable t, boolean pullRefresh) {
        if (scrollListener.fragment.skinAdapter == null || scrollListener.fragment.skinAdapter.getSkins().size() <= 0) {
            SkinListFragment.showLoadError(scrollListener.fragment, "加载失败\n请稍后再试");
        } else {
            scrollListener.fragment.activity.findApp("加载失败\n请稍后再试");
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onRpcError(BaseRpcResponse response) {
        if (scrollListener.fragment.skinAdapter == null || scrollListener.fragment.skinAdapter.getSkins().size() <= 0) {
            SkinListFragment.showLoadError(scrollListener.fragment, TextUtils.isEmpty(response.memo) ? "加载失败\n请稍后再试" : response.memo);
        } else {
            // The toast uses the server memo when it is present and the fixed failure text
            // otherwise.
            scrollListener.fragment.activity.showToast(TextUtils.isEmpty(response.memo) ? "加载失败\n请稍后再试" : response.memo, -1, -1);
        }
    }
}
