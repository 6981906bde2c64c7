/*
 * Dismisses the come-back panel on click by setting its layout to GONE, then passes the click on
 * to the view's listener if one is set.
 */
package com.alipay.watch.manor.widget;

import android.view.View;

class ChickenComeBackClickListener implements View.OnClickListener {
    final ChickenComeBackView view;

    ChickenComeBackClickListener(ChickenComeBackView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        this.view.layout.setVisibility(8);
        if(this.view.listener != null) {
            this.view.listener.onPrimaryClick();
        }
    }
}
