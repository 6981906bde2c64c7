/*
 * Hides the collectable overlay, then calls showCollectable on the same fragment with the owner's
 * gadget id and false.
 */
package com.alipay.watch.game.mission;

import android.view.View;

class HideGadgetRunnable implements Runnable {
    final ShowGadgetRunnable owner;

    HideGadgetRunnable(ShowGadgetRunnable own) {
        this.owner = own;
    }

    @Override
    public void run() {
        owner.fragment.collectableEvent.setVisibility(View.GONE);
        owner.fragment.showCollectable(owner.gadgetId, false);
    }
}
