/*
 * Provides a final integer count accessor that subclasses cannot override.
 */
package com.alipay.watch.f.l.events;

public class CountSource {

    public final int getCount() {
        throw null;
    }
}
