/*
 * Confirm-button handler that SkinDetailActivity.showPurchase attaches; a click calls the
 * presenter's selectSkin with the captured skin, the same call DetailDownloadClickListener makes.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.member.skin.presenter.SkinDetailPresenter;

class DetailRetryDownloadClickListener implements View.OnClickListener {
    final SkinDetailActivity activity;
    final SkinModel skinModel;

    DetailRetryDownloadClickListener(SkinDetailActivity activity, SkinModel skinModel) {
        this.activity = activity;
        this.skinModel = skinModel;
    }

    @Override
    public void onClick(View v) {
        this.activity.getPresenter().selectSkin(this.skinModel);
    }
}
