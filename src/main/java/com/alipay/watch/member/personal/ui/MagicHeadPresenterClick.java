/*
 * On a tap, asks MagicHeadActivity's presenter to upload the avatar, but drops the tap when the
 * activity reports it as a rapid repeat click.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class MagicHeadPresenterClick implements View.OnClickListener {
    final MagicHeadActivity activity;

    MagicHeadPresenterClick(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isRapidClick()) {
            return;
        }
        this.activity.getPresenter().uploadAvatar();
    }
}
