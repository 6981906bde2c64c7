/*
 * Wraps a repeated list of EntryStringString entries as a Wire message, the string map type the
 * other messages here use for their map fields; entries under tag 1 is its only field.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.alipay.mobilesecurity.core.model.carrier.EntryStringString;
import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
    public static final int TAG_ENTRIES = 1;

    @n(label = Message.Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapStringString)) {
            return false;
        }
        return equals(this.entries, ((MapStringString) o).entries);
    }

    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            // The decoded list is stored through Message.immutableCopyOf rather than kept as
            // passed in.
            this.entries = Message.immutableCopyOf((List) value);
        }
        return this;
    }

    public MapStringString() {
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            List<EntryStringString> list = this.entries;
            // A null list hashes to 1, the same value java.util.List gives an empty list, so null
            // and empty entries hash alike.
            if (list == null) {
                result = 1;
            } else {
                result = list.hashCode();
            }
            hashCode = result;
        }
        return result;
    }

    public MapStringString(MapStringString builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        // Unlike the other messages here, the list goes through Message.copyOf instead of being
        // shared by reference with the builder.
        this.entries = Message.copyOf(builder.entries);
    }
}
