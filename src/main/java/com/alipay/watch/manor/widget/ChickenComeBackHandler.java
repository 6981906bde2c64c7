package com.alipay.watch.manor.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class ChickenComeBackHandler extends Handler {
    final ChickenComeBackView view;

    ChickenComeBackHandler(ChickenComeBackView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // 19191 is the timeout message. It hides the layout and notifies the listener,
        // with no null check on listener.
        if(message.what == 19191) {
            this.view.layout.setVisibility(View.GONE);
            this.view.listener.onClose();
        }
    }
}
