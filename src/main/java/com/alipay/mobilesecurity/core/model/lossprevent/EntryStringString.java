/*
 * Holds one string key and one string value under tags 1 and 2, used as a single map entry, with
 * copying, tag-by-tag filling, equality and a cached hash over both fields.
 */
package com.alipay.mobilesecurity.core.model.lossprevent;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    @n(tag = 1, type = Message.Datatype.STRING)
    public String key;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String value;

    public EntryStringString(EntryStringString builder) {
        super(builder);
        if (builder != null) {
            key = builder.key;
            value = builder.value;
            return;
        }
    }

    public EntryStringString() {}

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof EntryStringString)) {
            EntryStringString other = (EntryStringString)obj;
            return (equals(key, other.key)) && (equals(value, other.value));
        }
        return false;
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (key != null ? key.hashCode() : 0);
            // Example: key "a" (hash 97) and a null value give 97*37 + 0 = 3589.
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public EntryStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_KEY:
                key = ((String)value);
                break;
            case TAG_VALUE:
                // The parameter named value shadows the field, so this.value is needed to assign
                // the field rather than the parameter itself.
                this.value = ((String)value);
                break;
        }
        return this;
    }
}
