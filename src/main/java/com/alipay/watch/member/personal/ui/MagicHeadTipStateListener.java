/*
 * Action listener for MagicHeadActivity's state tip view: an action click that is not a rapid
 * repeat hides the tip and restarts teaching. The boolean argument is ignored.
 */
package com.alipay.watch.member.personal.ui;

import com.alipay.watch.common.widget.CustomStateTipView;

class MagicHeadTipStateListener implements CustomStateTipView.TipListener {
    final MagicHeadActivity activity;

    MagicHeadTipStateListener(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(boolean z) {
        if (this.activity.isRapidClick()) {
            return;
        }
        // 8 is View.GONE, so the hidden tip also stops taking layout space.
        this.activity.stateTipView.setVisibility(8);
        this.activity.startTeaching();
    }
}
