/*
 * Click handler for a popup button: it asks the host popup's home activity to show the open page
 * with the "OpenBubble" message, then dismisses the popup window.
 */
package com.alipay.watch.forest.ui;

import android.view.View;
import android.widget.PopupWindow;

class BubbleOpenClickListener implements View.OnClickListener {
    final SportsBubblePopup host;
    final PopupWindow window;

    BubbleOpenClickListener(SportsBubblePopup host, PopupWindow window) {
        this.host = host;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        host.homeActivity.showOpenPageWithMessage("OpenBubble");
        window.dismiss();
    }
}
