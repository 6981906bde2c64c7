/*
 * Tap handler that hides MagicHeadActivity's splash view and then begins the teaching step, unless
 * isRapidClick rejects the tap.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class MagicHeadSaveClick implements View.OnClickListener {
    final MagicHeadActivity activity;

    MagicHeadSaveClick(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isRapidClick()) {
            return;
        }
        this.activity.hideSplash();
        this.activity.startTeaching();
    }
}
