/*
 * Wire message with a single repeated field, entries, a list of EntryStringString. fillTagValue
 * stores a decoded list and the copy constructor carries one over. equals and hashCode look only
 * at that list, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.apple;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

    public static final int TAG_ENTRIES = 1;

    @n(label = Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString() {
    }

    /**
     * A null source leaves entries null.
     */
    public MapStringString(MapStringString builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.entries = copyOf(builder.entries);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MapStringString)) {
            return false;
        }
        return equals(this.entries, ((MapStringString) object).entries);
    }

    public final MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ENTRIES:
                // Any tag other than 1 is ignored. The raw List cast throws ClassCastException for
                // a value that is not a list.
                this.entries = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes to 1, so an empty message caches 1 instead of recomputing each
            // time.
            result = this.entries != null ? this.entries.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }
}
