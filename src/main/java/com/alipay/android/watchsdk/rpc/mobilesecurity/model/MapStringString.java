/*
 * Holds a repeated list of EntryStringString under tag 1 as a Wire message, and DeviceInfoPB uses
 * it as its extInfos field. Equality and hash depend on the list alone, so two instances holding
 * the same entries in a different order compare unequal.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final int TAG_ENTRIES = 1;
    @n(label = Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    public MapStringString(MapStringString mapStringString) {
        super(mapStringString);
        if (mapStringString == null) {
            return;
        }
        this.entries = Message.copyOf(mapStringString.entries);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapStringString)) {
            return false;
        }
        MapStringString mapStringString = (MapStringString) o;
        return equals(this.entries, mapStringString.entries);
    }

    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_ENTRIES) {
            // The unchecked cast relies on the caller passing a List of EntryStringString; the
            // list then passes through immutableCopyOf before it is stored.
            this.entries = immutableCopyOf((List<EntryStringString>) value);
        }
        return this;
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            // A null list hashes to 1, not 0, so the cache is set and not recomputed. An empty
            // List also hashes to 1, so null and empty lists hash alike.
            hashCode = entries != null ? entries.hashCode() : 1;
        }
        return hashCode;
    }

    /**
     * An empty-list default for entries; Collections.emptyList is immutable, so adding to it
     * throws UnsupportedOperationException.
     */
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
}
