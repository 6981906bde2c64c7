/*
 * Models a string-to-string map as one repeated list of EntryStringString pairs. Nothing here
 * checks for duplicate keys, so a repeated key stays in the list in its position. equals and
 * hashCode look only at the list.
 */
package com.alipay.mobilesecurity.core.model.activeservice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final int TAG_ENTRIES = 1;
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    @n(label = Message.Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString mapStringString) {
        super(mapStringString);
        if (mapStringString == null) {
            return;
        }
        // Unlike the other messages' copy constructors, which assign references directly, this one
        // passes the list through copyOf.
        this.entries = copyOf(mapStringString.entries);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        return equals(this.entries, ((MapStringString) obj).entries);
    }

    /**
     * Only tag 1 is handled. The list passed in goes through immutableCopyOf rather than being
     * stored as is.
     */
    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            this.entries = immutableCopyOf((List) value);
        }
        return this;
    }

    /**
     * A null or empty list hashes to 1, because the List contract gives 1 for an empty list. An
     * empty map is therefore cached after its first call.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        List<EntryStringString> list = this.entries;
        int hashCode = list != null ? list.hashCode() : 1;
        this.hashCode = hashCode;
        return hashCode;
    }
}
