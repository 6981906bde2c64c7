/*
 * Forwards a click on the select view's cancel button to its SelectListener's onCancel; a listener
 * must be set before the click.
 */
package com.alipay.watch.common.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener{

    final CustomStateSelectTipView owner;

    CancelClickListener(CustomStateSelectTipView owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectListener.onCancel();
    }
}
