/*
 * Click handler that starts the binding task on the binding tips activity whenever the attached
 * view is tapped.
 */
package com.alipay.watch.game.activity;

import android.view.View;

class TipsClickListener implements View.OnClickListener {

    final GameBindingTipsActivity outerActivity;

    TipsClickListener(GameBindingTipsActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        outerActivity.launchBindingTask();
    }
}
