/*
 * Confirm-button handler that SkinDetailActivity.showDownloadProgress attaches; each click asks
 * the detail presenter to fetchSkinStatus for the skin captured at construction.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.member.skin.presenter.SkinDetailPresenter;

class DetailUseClickListener implements View.OnClickListener {
    final SkinDetailActivity activity;
    final SkinModel skinModel;

    DetailUseClickListener(SkinDetailActivity activity, SkinModel skinModel) {
        this.activity = activity;
        this.skinModel = skinModel;
    }

    @Override
    public void onClick(View v) {
        this.activity.getPresenter().fetchSkinStatus(this.skinModel);
    }
}
