/*
 * Handles a set-skin reply for a SkinDetailPresenter and the SkinModel given at construction,
 * driving the presenter's view in every case; onFinished calls the view's onPause2 whatever the
 * outcome.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.payinnovation.core.model.skincenter.SkinSetRes;
import com.alipay.watch.sdk.Callback;

import util.text.StringUtils;

/**
 * set skin call back
 */
class SetSkinCallback implements Callback.Listener<SkinSetRes> {
    final SkinDetailPresenter presenter;
    final SkinModel           skinModel;

    SetSkinCallback(SkinDetailPresenter presenter, SkinModel skinModel) {
        this.presenter = presenter;
        this.skinModel = skinModel;
    }

    @Override
    public void onSuccess(SkinSetRes result) {
        if (result.success) {
            presenter.view.showSkin(null);
            presenter.view.showUpdate(skinModel);
            presenter.view.hideLoading();
        } else {
            // A failed reply shows its memo, or the fixed retry message when memo is empty; the
            // loading view is not hidden on this path.
            presenter.view.showMessage(StringUtils.isEmpty(result.memo) ? "加载失败\n请稍后再试" : result.memo);
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {}

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        // Errors show the same fixed retry message without reading any memo.
        presenter.view.showMessage("加载失败\n请稍后再试");
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();
    }
}
