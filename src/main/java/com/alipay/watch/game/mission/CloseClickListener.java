/*
 * Click listener for the trap overlay's close button, which closes the UI of its ShowTrapRunnable
 * owner's fragment.
 */
package com.alipay.watch.game.mission;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ShowTrapRunnable owner;

    CloseClickListener(ShowTrapRunnable o) {
        this.owner = o;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.closeUi();
    }
}
