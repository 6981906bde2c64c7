/*
 * A Wire message wrapping a repeated list of EntryStringString pairs to act as a string-to-string
 * map, with no check for duplicate keys; NewAuthPrepareResPB carries one as productWithParams.
 */
package com.alipay.mobilesecurity.core.model.recommend;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

/**
 * 自定义 Map 类型
 */
public final class MapStringString extends Message {

    public static final int TAG_ENTRIES = 1;
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

    /**
     * Entry 列表
     */
    @n(label = Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString(MapStringString other) {
        super(other);
        if (other == null) {
            return;
        }
        this.entries = copyOf(other.entries);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapStringString)) {
            return false;
        }
        MapStringString that = (MapStringString) obj;
        return equals(entries, that.entries);
    }

    public MapStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ENTRIES:
                // The incoming list passes through the inherited immutableCopyOf before it is
                // stored, and a value that is not a List throws ClassCastException.
                this.entries = immutableCopyOf((List<EntryStringString>) value);
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes as 1, the same value List.hashCode gives for an empty list, so
            // null and empty entries collide here; any non-zero result is cached.
            result = entries != null ? entries.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public MapStringString() {}
}
