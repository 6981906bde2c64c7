/*
 * On a tap that isRapidClick does not flag as a repeat, hides MagicHeadActivity's finish view
 * first and then restarts its teaching step.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class MagicHeadResetClick implements View.OnClickListener {
    final MagicHeadActivity activity;

    MagicHeadResetClick(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isRapidClick()) {
            return;
        }
        this.activity.hideFinish();
        this.activity.startTeaching();
    }
}
