/*
 * Wraps a list of EntryStringString pairs as one repeated Wire field, so a string-to-string map
 * can travel inside the request and result messages. Equality and the cached hash come from the
 * list alone.
 */
package com.alipay.mobilesecurity.core.model.carrier;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    @n(label = Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    /**
     * The entries list goes through Message.copyOf instead of plain assignment, unlike the other
     * copy constructors here, which share references.
     */
    public MapStringString(MapStringString src) {
        super(src);
        if (src == null) {
            return;
        }
        this.entries = Message.copyOf(src.entries);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof MapStringString) {
            return equals(this.entries, ((MapStringString) other).entries);
        }
        return false;
    }

    /**
     * A null list hashes to 1, the same value List.hashCode gives for an empty list, so both cases
     * share one hash.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        List list = this.entries;
        result = 1;
        if (list != null) {
            result = list.hashCode();
        }
        this.hashCode = result;
        return result;
    }

    /**
     * Only tag 1 is accepted, and the incoming list is passed through Message.immutableCopyOf; a
     * non-List value throws ClassCastException.
     */
    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            this.entries = Message.immutableCopyOf((List) value);
        }
        return this;
    }
}
