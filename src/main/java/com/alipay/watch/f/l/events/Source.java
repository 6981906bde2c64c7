/*
 * Carries the text that event handlers read from a Source.
 */
package com.alipay.watch.f.l.events;

public class Source {

    public String getText() {
        throw null;
    }
}
