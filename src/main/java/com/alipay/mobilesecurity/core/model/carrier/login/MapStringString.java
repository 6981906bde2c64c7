/*
 * Defines a Wire message with one repeated field of EntryStringString entries under tag 1. The
 * other two messages here use it as a nested map of string pairs. Equality and the cached hash
 * both depend only on the entry list.
 */
package com.alipay.mobilesecurity.core.model.carrier.login;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final int TAG_ENTRIES = 1;
    public static final List<EntryStringString> DEFAULT_ENTRIES;

    @n(label = Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    static {
        DEFAULT_ENTRIES = Collections.emptyList();
    }

    /**
     * Leaves entries null when string is null.
     */
    public MapStringString(MapStringString string) {
        super(string);
        if (string != null) {
            this.entries = Message.copyOf(string.entries);
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MapStringString) {
            return equals(this.entries, ((MapStringString) obj).entries);
        }
        return false;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int entriesHash;
        if (this.entries != null) {
            entriesHash = this.entries.hashCode();
        } else {
            // A null list hashes to 1, the same value List.hashCode gives for an empty list.
            // Because 1 is nonzero, the result is cached on the first call.
            entriesHash = 1;
        }
        this.hashCode = entriesHash;
        return entriesHash;
    }

    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            // Any tag other than 1 is ignored, and this is returned for chaining.
            this.entries = Message.immutableCopyOf((List) value);
        }
        return this;
    }
}
