/*
 * Click handler for a local energy bubble: it runs the Runnable held on the bubble's
 * LocalEnergyBubbleDTO and does nothing when the DTO or that Runnable is null.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

class LocalBubbleClickListener implements View.OnClickListener {
    final ForestTreePage.LocalEnergyBubbleView localEnergyBubbleView;

    LocalBubbleClickListener(ForestTreePage.LocalEnergyBubbleView localEnergyBubbleView) {
        this.localEnergyBubbleView = localEnergyBubbleView;
    }

    @Override
    public void onClick(View v) {
        if (localEnergyBubbleView.localBubble != null && localEnergyBubbleView.localBubble.onClickListener != null) {
            localEnergyBubbleView.localBubble.onClickListener.run();
        }
    }
}
