/*
 * Hides the tip view when message 22222 arrives, the delayed message CustomTipView.show posts for
 * plain tips.
 */
package com.alipay.watch.manor.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CustomTipHandler extends Handler {
    final CustomTipView view;

    CustomTipHandler(CustomTipView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if(message.what == 22222) {
            this.view.hide();
        }
    }
}
