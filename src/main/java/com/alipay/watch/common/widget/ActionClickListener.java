/*
 * Forwards a click on the tip view's action button to its TipListener, together with the view's
 * current state.
 */
package com.alipay.watch.common.widget;

import android.view.View;

class ActionClickListener implements View.OnClickListener{

    final CustomStateTipView owner;

    ActionClickListener(CustomStateTipView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onActionClick(owner.state);
    }
}
