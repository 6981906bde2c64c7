/*
 * Wraps a repeated list of EntryStringString values as a Wire message, with entries as its only
 * field. fillTagValue sets the list, the copy constructor duplicates it, and equals and hashCode
 * both look only at that list.
 */
package com.alipay.mobilesecurity.core.model.device.pb.DeviceMessage;

import com.alipay.mobilesecurity.core.model.carrier.EntryStringString;
import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final int TAG_ENTRIES = 1;
    /**
     * Shared empty immutable list. entries itself starts null and is never set to this default
     * here.
     */
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    @n(label = Message.Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    /**
     * A null builder leaves entries null. Otherwise entries is set from Message.copyOf of the
     * builder's list.
     */
    public MapStringString(MapStringString builder) {
        super(builder);
        if (builder != null) {
            this.entries = Message.copyOf(builder.entries);
        }
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        if (!equals(this.entries, ((MapStringString) obj).entries)) {
            equal = false;
        }
        return equal;
    }

    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            // Any tag other than 1 is ignored. The chosen value must be a List, or the cast throws
            // ClassCastException.
            this.entries = (List) Message.immutableCopyOf((List) value);
        }
        return this;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // A zero cached value means the hash is not yet computed. A null list hashes to 1, as an
        // empty list does, so both are cached.
        if (hashCode == 0) {
            List list = this.entries;
            if (list != null) {
                hashCode = list.hashCode();
            } else {
                hashCode = 1;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
