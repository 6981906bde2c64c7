/*
 * Fills the chicken come-back popup from values captured at construction, writing straight into
 * the fields of the ChickenComeBackView it was given. run first hides the whole layout and then,
 * depending on the identity type, shows the egg row, the feed row and a fixed title.
 */
package com.alipay.watch.manor.widget;

import android.view.View;
import com.alipay.watch.manor.model.IdentityTypeEnum;

/**
 * Fills the return popup by identity type. For any type other than SHARING or STEALING, it stays invisible.
 */
class ChickenComeBackUpdater implements Runnable {
    final double eggAmount;
    final double foodAmount;
    final IdentityTypeEnum identityType;
    final ChickenComeBackView view;

    ChickenComeBackUpdater(ChickenComeBackView view, IdentityTypeEnum identityType, double eggAmount, double foodAmount) {
        this.view = view;
        this.identityType = identityType;
        this.eggAmount = eggAmount;
        this.foodAmount = foodAmount;
    }

    @Override
    public void run() {
        // INVISIBLE rather than GONE keeps the popup's space in the layout while it is hidden.
        this.view.layout.setVisibility(View.INVISIBLE);
        if(IdentityTypeEnum.SHARING == this.identityType) {
            this.view.layout.setVisibility(View.VISIBLE);
            // Both rows are hidden before the amounts are checked, so rows from an earlier run do
            // not stay visible when amounts fall below the thresholds; SHARING never shows the
            // feed row, whatever foodAmount is.
            this.view.eggContentLayout.setVisibility(View.INVISIBLE);
            this.view.feedContentView.setVisibility(View.INVISIBLE);
            // Amounts under 0.01 leave the egg row hidden; 0.5 shows "0.5" and 1 shows "1.0",
            // because a double is concatenated as is.
            if(this.eggAmount >= 0.01) {
                this.view.eggContentLayout.setVisibility(View.VISIBLE);
                // setText, like the STEALING path, replaces any existing text, so repeated runs
                // show only the current amount.
                this.view.eggContentView.setText("" + this.eggAmount);
            }

            this.view.titleView.setText("小鸡外出回来啦");
            this.view.titleView.setVisibility(View.VISIBLE);
        }
        else {
            if(IdentityTypeEnum.STEALING != this.identityType) {
                return;
            }

            this.view.layout.setVisibility(View.VISIBLE);
            this.view.eggContentLayout.setVisibility(View.INVISIBLE);
            this.view.feedContentView.setVisibility(View.INVISIBLE);
            if(this.eggAmount >= 0.01) {
                this.view.eggContentLayout.setVisibility(View.VISIBLE);
                this.view.eggContentView.setText("" + this.eggAmount);
            }

            // Only a positive amount shows the row, e.g. 12.5 is placed between the fixed prefix
            // and the "g" unit.
            if(this.foodAmount > 0) {
                this.view.feedContentView.setText("吃了" + this.foodAmount + "g饲料");
                this.view.feedContentView.setVisibility(View.VISIBLE);
            }

            this.view.titleView.setText("小鸡出去偷吃了");
            this.view.titleView.setVisibility(View.VISIBLE);
        }
    }
}
