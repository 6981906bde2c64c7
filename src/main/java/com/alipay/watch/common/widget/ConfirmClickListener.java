/*
 * Forwards a click on the select view's confirm button to its SelectListener's onConfirm; a
 * listener must be set before the click.
 */
package com.alipay.watch.common.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener{

    final CustomStateSelectTipView owner;

    ConfirmClickListener(CustomStateSelectTipView owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.selectListener.onConfirm();
    }
}
