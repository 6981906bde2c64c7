package com.alipay.watch.f.l.events;

import support.os.TaskHandle;
import android.os.Message;

/**
 * Runs the event bus's processing when it receives message 1.
 */
class ActionHandler extends TaskHandle {
    final EventBus handler;

    ActionHandler(EventBus eventBus) {
        this.handler = eventBus;
    }

    // Message 1 is handled by the event bus; anything else goes to the default handling.
    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return super.handleMessage(message);
        }
        this.handler.process();
        return true;
    }
}
