/*
 * Confirm-button handler that SkinDetailActivity.showUpdate attaches; each click asks the detail
 * presenter to selectSkin with the skin captured when the button state was set.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.member.skin.presenter.SkinDetailPresenter;

class DetailDownloadClickListener implements View.OnClickListener {
    final SkinDetailActivity activity;
    final SkinModel skinModel;

    DetailDownloadClickListener(SkinDetailActivity activity, SkinModel skinModel) {
        this.activity = activity;
        this.skinModel = skinModel;
    }

    @Override
    public void onClick(View v) {
        this.activity.getPresenter().selectSkin(this.skinModel);
    }
}
