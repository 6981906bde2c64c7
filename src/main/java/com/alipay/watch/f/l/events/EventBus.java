/*
 * Sends Source events to the registered EventHandlers in one of two ways. postSync delivers at
 * once on the caller's thread. post queues the event and sends message 1 to a main-looper Handler
 * whose callback is an ActionHandler over this bus. process() empties the queue in arrival order
 * through postSync, so one process() call may deliver events from several posts.
 */
package com.alipay.watch.f.l.events;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands Source events to every registered handler: post queues them for the main thread (message
 * 1 of ActionHandler), postSync hands them on at once.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /**
     * Each postSync loop walks a snapshot of this list, so registering or unregistering during
     * delivery does not disturb the loop; the change applies from the next event.
     */
    private final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Queue<Source> pending = new ConcurrentLinkedQueue<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), new ActionHandler(this));

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventHandler eventHandler, CountSource eventType) {
        if (!handlers.contains(eventHandler)) {
            handlers.add(eventHandler);
        }
    }

    public void unregister(EventHandler eventHandler) {
        handlers.remove(eventHandler);
    }

    public void post(Source event) {
        // The event is queued before the message is sent, so the queue already holds it when the
        // message is handled.
        pending.add(event);
        handler.sendEmptyMessage(1);
    }

    public void postSync(Source event) {
        for (EventHandler eventHandler : handlers) {
            eventHandler.handle(event);
        }
    }

    void process() {
        // poll gives null once the queue is empty, which ends the loop; events posted while it
        // drains are picked up in the same pass.
        for (Source event; (event = pending.poll()) != null; ) {
            postSync(event);
        }
    }
}
