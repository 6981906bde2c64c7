/*
 * Abstract callback that receives a Source object each time an event is handled.
 */
package com.alipay.watch.f.l.events;

public abstract class EventHandler {
    public abstract void handle(Source source);
}
