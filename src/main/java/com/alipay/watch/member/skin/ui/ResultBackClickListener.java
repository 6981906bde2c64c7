/*
 * Finishes ExchangeSkinResultActivity on click; its body matches ResultCloseClickListener.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {
    final ExchangeSkinResultActivity activity;

    ResultBackClickListener(ExchangeSkinResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
