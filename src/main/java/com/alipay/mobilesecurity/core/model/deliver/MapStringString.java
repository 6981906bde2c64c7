/*
 * Represents a string map as a repeated list of EntryStringString pairs under tag 1, serving the
 * features and extParams fields of the request and reply models. Nothing here merges duplicate
 * keys, and entries stay in list order.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

/**
 * 字符串键值对列表
 */
public final class MapStringString extends Message {

    public static final int TAG_ENTRIES = 1;

    @n(tag = 1, label = Message.Label.REPEATED)
    public List<EntryStringString> entries;

    public static final List<EntryStringString> DEFAULT_ENTRIES =
            Collections.emptyList();

    public MapStringString(MapStringString builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        // entries goes through Message.copyOf instead of plain assignment, unlike the fields
        // copied in the other models.
        this.entries = Message.copyOf(builder.entries);
    }

    public MapStringString() {
    }

    public MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ENTRIES: {
                // The unchecked cast accepts any List, which is passed through
                // Message.immutableCopyOf before it is stored.
                this.entries = Message.immutableCopyOf((List<EntryStringString>) value);
                break;
            }

            default:
                break;
        }
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        MapStringString o = (MapStringString) obj;
        return equals(entries, o.entries);
    }

    public int hashCode() {
        if (hashCode != 0) return hashCode;

        // A null list hashes to 1, the same value an empty list has under the List hashCode rule,
        // so the two hash alike.
        int result = entries != null ? entries.hashCode() : 1;
        hashCode = result;
        return result;
    }
}
