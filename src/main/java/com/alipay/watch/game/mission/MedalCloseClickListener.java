package com.alipay.watch.game.mission;

import android.view.View;

/**
 * Closes the fragment UI from the medal show.
 */
class CloseClickListener2 implements View.OnClickListener {
    final MedalShowRunnable owner;

    CloseClickListener2(MedalShowRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.closeUi();
    }
}
