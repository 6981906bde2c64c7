/*
 * On a click, hides the tip view first and then calls its listener's onTipClick.
 */
package com.alipay.watch.manor.widget;

import android.view.View;

class CustomTipClickListener implements View.OnClickListener {
    final CustomTipView view;

    CustomTipClickListener(CustomTipView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        this.view.hide();
        this.view.clickListener.onTipClick();
    }
}
