/*
 * Holds one pair of strings, a key and a value, as a Wire message; MapStringString uses it as its
 * list element. Fields are set directly, copied from another pair, or filled by tag through
 * fillTagValue. Equality and the cached hash depend only on these two fields.
 */
package com.alipay.mobilesecurity.core.model.carrier;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    @n(tag = 1, type = Datatype.STRING)
    public String key;
    @n(tag = 2, type = Datatype.STRING)
    public String value;

    public EntryStringString() {
    }

    /**
     * Copies both fields after the superclass copy; a null source leaves both fields null.
     */
    public EntryStringString(EntryStringString src) {
        super(src);
        if (src == null) {
            return;
        }
        this.key = src.key;
        this.value = src.value;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EntryStringString)) {
            return false;
        }
        boolean equal = false;
        EntryStringString entryStringString = (EntryStringString) other;
        if (equals(this.key, entryStringString.key) && equals(this.value, entryStringString.value)) {
            equal = true;
        }
        return equal;
    }

    /**
     * A stored 0 means not yet computed. Example: key "a" (hash 97) with a null value gives 37 *
     * 97 + 0 = 3589.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int i2 = 0;
        int hashCode = (37 * (this.key != null ? this.key.hashCode() : 0)) + (this.value != null ? this.value.hashCode() : i2);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Tag 1 sets key and tag 2 sets value; any other tag is ignored, and a non-String value throws
     * ClassCastException.
     */
    public EntryStringString fillTagValue(int tag, Object value) {
        if (tag == TAG_KEY) {
            this.key = (String) value;
        } else if (tag == TAG_VALUE) {
            this.value = (String) value;
        }
        return this;
    }
}
