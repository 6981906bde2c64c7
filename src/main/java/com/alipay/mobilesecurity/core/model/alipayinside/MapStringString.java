/*
 * Represents a string-to-string map as a Wire message that holds a repeated list of
 * EntryStringString entries. Copying, equality and hashing all go through that single list.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.alipay.mobilesecurity.core.model.carrier.EntryStringString;
import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;
    @n(label = Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString(MapStringString builder) {
        super(builder);
        if (builder != null) {
            this.entries = Message.copyOf(builder.entries);
        }
    }

    public MapStringString() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        return equals(this.entries, ((MapStringString) obj).entries);
    }

    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            // The raw List cast does not check the element type here, and tags other than
            // TAG_ENTRIES are ignored.
            this.entries = Message.immutableCopyOf((List) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A null list hashes to 1, the same value List.hashCode gives an empty list, so both cases
        // share a hash. Because 1 is non-zero, it is cached on the first call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.entries != null ? this.entries.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }
}
