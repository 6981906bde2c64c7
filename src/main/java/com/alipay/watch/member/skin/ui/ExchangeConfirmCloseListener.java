/*
 * Closes ExChangeSkinConfirmActivity on click by calling finish, with no presenter call before it.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

class ExchangeConfirmCloseListener implements View.OnClickListener {
    final ExChangeSkinConfirmActivity activity;

    ExchangeConfirmCloseListener(ExChangeSkinConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
