/*
 * Numbers each OkHttp call from a shared atomic counter starting at 1, then gives it a
 * LoggingEventListener tagged with that id, the request URL and the current System.nanoTime.
 */
package com.ant.xic.component.moduleconfig.network;

import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;

final class CallIdFactory implements EventListener.Factory {
    final AtomicLong nextCallId = new AtomicLong(1L);

    @Override
    public EventListener create(Call call) {
        // getAndIncrement keeps ids unique and increasing even when calls start on several threads
        // at once.
        final long callId = nextCallId.getAndIncrement();
        return new LoggingEventListener(
                callId, call.request().url(), System.nanoTime());
    }
}
