/*
 * Hides the home activity's chicken come-back view when its primary button or close control is
 * tapped. Both callbacks do the same thing, so either one dismisses the prompt.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.manor.widget.ChickenComeBackView;

class ChickenComeBackListener implements ChickenComeBackView.ComeBackClickListener {

    final ManorHomeActivity activity;

    ChickenComeBackListener(ManorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick() {
        activity.chickenComeBackView.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {
        activity.chickenComeBackView.setVisibility(View.GONE);
    }
}
