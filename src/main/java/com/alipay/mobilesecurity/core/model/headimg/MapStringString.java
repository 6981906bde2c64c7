/*
 * Holds extension pairs as a repeated list of EntryStringString entries under tag 1. A lookup by
 * key means scanning the list, and duplicate keys are not rejected here.
 */
package com.alipay.mobilesecurity.core.model.headimg;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends com.squareup.wire.Message {

    public static final int TAG_ENTRIES = 1;
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

    @n(tag = 1, label = Message.Label.REPEATED)
    public List<EntryStringString> entries;

    public MapStringString(MapStringString other) {
        super(other);
        if (other == null)
            return;
        // The entries list is passed through Message.copyOf rather than assigned directly.
        this.entries = Message.copyOf(other.entries);
    }

    public MapStringString() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof MapStringString))
            return false;
        MapStringString o = (MapStringString) other;
        return equals(entries, o.entries);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public MapStringString fillTagValue(int fieldTag, Object fieldValue) {
        // A decoded entries value is wrapped with Message.immutableCopyOf; other tags are ignored.
        if (fieldTag == TAG_ENTRIES) {
            this.entries = Message.immutableCopyOf((List) fieldValue);
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same value an empty list gives under the List hash
            // contract.
            result = entries != null ? entries.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

}
