/*
 * Tip listener for MagicHeadActivity. An action click hides the activity's state tip and starts
 * teaching.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

import com.alipay.watch.common.widget.CustomStateTipView;

class MagicHeadTipStateListener implements CustomStateTipView.TipListener {
    final MagicHeadActivity activity;

    MagicHeadTipStateListener(MagicHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(boolean state) {
        // A tap the activity flags as rapid returns early, so the tip stays shown and teaching is
        // not started.
        if (this.activity.isRapidClick()) {
            return;
        }
        // Gone, so the tip no longer takes layout space.
        this.activity.stateTipView.setVisibility(View.GONE);
        this.activity.startTeaching();
    }
}
