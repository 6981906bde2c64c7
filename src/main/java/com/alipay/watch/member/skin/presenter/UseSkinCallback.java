/*
 * Handles a use-skin reply for a SkinDetailPresenter and the SkinModel given at construction,
 * showing the skin on success and sending failures to a message; onFinished calls the view's
 * onPause2 whatever the outcome.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.payinnovation.core.model.skincenter.SkinSetRes;
import com.alipay.watch.skincenter.manager.SkinCenterManager;
import com.alipay.watch.sdk.Callback;

import util.text.StringUtils;

/**
 * use skin call back
 */

class UseSkinCallback implements Callback.Listener<SkinSetRes> {
    final SkinDetailPresenter presenter;
    final SkinModel           skinModel;

    UseSkinCallback(SkinDetailPresenter presenter, SkinModel skinModel) {
        this.presenter = presenter;
        this.skinModel = skinModel;
    }

    @Override
    public void onSuccess(SkinSetRes result) {
        if (result.success) {
            presenter.view.showSkin(skinModel);
            // SkinCenterManager picks the next view: the system default skin goes to
            // showDownloading and any other skin to showDownloadProgress, both after showSkin has
            // been given this skin.
            if (SkinCenterManager.getInstance().isSysDefaultSkin(skinModel)) {
                presenter.view.showDownloading(skinModel);
            } else {
                presenter.view.showDownloadProgress(skinModel);
            }
            presenter.view.hideLoading();
        } else {
            // A failed reply shows its memo, or the fixed retry message when memo is empty;
            // loading stays visible here.
            presenter.view.showMessage(StringUtils.isEmpty(result.memo) ? "加载失败\n请稍后再试" : result.memo);
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {}

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        // Errors show the fixed retry message whatever the throwable.
        presenter.view.showMessage("加载失败\n请稍后再试");
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();
    }
}
