/*
 * Wire message that represents a string-to-string map as a repeated list of EntryStringString
 * pairs under tag 1, with equals and hashCode delegating to that list.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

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

    public MapStringString(MapStringString mapStringString) {
        super((Message) mapStringString);
        if (mapStringString != null) {
            // The copy constructor goes through Message.copyOf while fillTagValue uses
            // Message.immutableCopyOf, so the two entry points store lists built by different
            // helpers.
            this.entries = Message.copyOf(mapStringString.entries);
        }
    }

    @SuppressWarnings("unchecked")
    public final MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            this.entries = Message.immutableCopyOf((List) value);
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        return equals(this.entries, ((MapStringString) obj).entries);
    }

    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        List<EntryStringString> entries = this.entries;
        // A null list hashes to 1, the same value java.util.List gives an empty list, so null and
        // empty entries share a hash.
        int hashCode = entries != null ? entries.hashCode() : 1;
        this.hashCode = hashCode;
        return hashCode;
    }

    public MapStringString() {
    }
}
