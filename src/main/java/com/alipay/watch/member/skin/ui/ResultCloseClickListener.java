/*
 * Finishes ExchangeSkinResultActivity on click, with no logging and no result data set first.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

class ResultCloseClickListener implements View.OnClickListener {
    final ExchangeSkinResultActivity activity;

    ResultCloseClickListener(ExchangeSkinResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
