/*
 * Event passed to EventBus.dispatch; its name selects the listeners, and its payload travels with
 * it.
 */
package com.alipay.watch.game;

public class NamedPayload {
    private String name;
    private Object payload;

    public NamedPayload(String name, Object payload) {
        super();
        this.name = name;
        this.payload = payload;
    }

    public String getName() {
        return name;
    }
}
