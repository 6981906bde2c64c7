/*
 * Represents a string map as a repeated list of EntryStringString key/value pairs under tag 1, so
 * entry order is kept and duplicate keys are not rejected.
 */
package com.alipay.mobilesecurity.core.model.lossprevent;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    @n(label = Message.Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString(MapStringString builder) {
        super(builder);
        if (builder != null) {
            entries = Message.copyOf(builder.entries);
            return;
        }
    }

    public MapStringString() {}

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        return equals(entries, ((MapStringString)obj).entries);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null entries list hashes to 1, the same as an empty list, so the cache is filled
            // in either case.
            result = entries != null ? entries.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ENTRIES:
                // Replaces the whole list each time tag 1 is filled rather than appending to it.
                entries = Message.immutableCopyOf((List)value);
                break;
        }
        return this;
    }
}
