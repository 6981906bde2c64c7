/*
 * Closes the owning medal runnable's fragment UI whenever the attached view is clicked.
 */
package com.alipay.watch.game.mission;

import android.view.View;

class MedalCloseClickListener implements View.OnClickListener {
    final MedalShowRunnable owner;

    MedalCloseClickListener(MedalShowRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.closeUi();
    }
}
