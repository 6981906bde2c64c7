package com.alipay.watch.manor.widget;

import android.view.View;

class ChickenComeBackClickListener implements View.OnClickListener {
    final ChickenComeBackView view;

    ChickenComeBackClickListener(ChickenComeBackView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // The layout is hidden whether or not a listener is set.
        this.view.layout.setVisibility(View.GONE);
        if(this.view.listener != null) {
            this.view.listener.onPrimaryClick();
        }
    }
}
