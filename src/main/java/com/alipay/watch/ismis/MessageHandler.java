/*
 * Handler on the manager's background looper that turns timer messages into session timeouts.
 */
package com.alipay.watch.ismis;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {
    final IsmisManager manager;

    MessageHandler(IsmisManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        manager.logger.info("ISMISManager", "handleMessage msg=" + message.what);
        int msg = message.what;
        // timer messages use the ids 256..2457
        if (msg >= 256 && msg <= 2457) {
            // message.obj must be the session id as a String; the cast fails for any other type.
            manager.onTimeout(msg, (String) message.obj);
        }

    }
}
