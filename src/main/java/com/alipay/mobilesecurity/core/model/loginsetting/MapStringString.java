/*
 * Extension pairs for login setting messages, held as a repeated list of this package's
 * EntryStringString under tag 1. It mirrors the headimg MapStringString but is a distinct class,
 * so an instance of one never equals an instance of the other.
 */
package com.alipay.mobilesecurity.core.model.loginsetting;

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
        // The entries list is passed through Message.copyOf rather than shared.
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
        // Any tag but 1 is ignored; the raw List cast accepts a list of any element type without a
        // check.
        if (fieldTag == TAG_ENTRIES) {
            this.entries = Message.immutableCopyOf((List) fieldValue);
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, like an empty list; a list with one entry hashes to 31 plus
            // that entry's hash.
            result = entries != null ? entries.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

}
