/*
 * Click handler that dismisses the popup window it was built with.
 */
package com.alipay.watch.forest.ui;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final SportsBubblePopup host;
    final PopupWindow window;

    PopupDismissClickListener(SportsBubblePopup host, PopupWindow window) {
        this.host = host;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
