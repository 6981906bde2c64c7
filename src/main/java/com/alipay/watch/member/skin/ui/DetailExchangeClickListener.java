/*
 * Confirm-button handler that SkinDetailActivity.showSkinPrice attaches; on each click it picks
 * one of two presenter paths for exchanging the captured skin.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.member.skin.presenter.SkinDetailPresenter;

class DetailExchangeClickListener implements View.OnClickListener {
    final SkinDetailActivity activity;
    final SkinModel skinModel;

    DetailExchangeClickListener(SkinDetailActivity activity, SkinModel skinModel) {
        this.activity = activity;
        this.skinModel = skinModel;
    }

    @Override
    public void onClick(View v) {
        // A non-free skin with a positive point price goes through buildExchangeParams; a free
        // skin, or one priced at 0 or below, calls exchangeSkin directly.
        if (!"free".equalsIgnoreCase(this.skinModel.skinType) && this.skinModel.pointDiscountPrice > 0) {
            this.activity.getPresenter().buildExchangeParams(this.skinModel);
        } else {
            this.activity.getPresenter().exchangeSkin(this.skinModel);
        }
    }
}
