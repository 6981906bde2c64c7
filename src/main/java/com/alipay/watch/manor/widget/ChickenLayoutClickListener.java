/*
 * Turns a click on the chicken layout into an onChickenClick callback. Clicks the layout reports
 * as too fast are dropped, and nothing happens when no listener is set.
 */
package com.alipay.watch.manor.widget;

import android.view.View;

class ChickenLayoutClickListener implements View.OnClickListener {
    final ChickenLayout layout;

    ChickenLayoutClickListener(ChickenLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View clicked) {
        if(this.layout.isFastClick()) {
            return;
        }

        if(this.layout.listener != null) {
            this.layout.listener.onChickenClick();
        }
    }
}
