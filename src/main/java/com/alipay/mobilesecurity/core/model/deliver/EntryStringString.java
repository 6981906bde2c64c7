/*
 * A single string key and value pair, used as the element type of the entry list in
 * MapStringString. The key sits under tag 1 and the value under tag 2.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 字符串键值对
 */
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
        if (builder == null) {
            return;
        }
        this.key = builder.key;
        this.value = builder.value;
    }

    public EntryStringString() {
    }

    /**
     * The parameter named value hides the field of the same name, so the field is reached as
     * this.value. Tag 2 sets it, tag 1 sets key, and other tags do nothing.
     */
    public EntryStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_KEY: {
                this.key = (String) value;
                break;
            }

            case TAG_VALUE: {
                this.value = (String) value;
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
        if (!(obj instanceof EntryStringString)) {
            return false;
        }
        EntryStringString o = (EntryStringString) obj;
        return equals(key, o.key)
                && equals(value, o.value);
    }

    /**
     * Key hash times 37 plus value hash, counting null as 0. For key "a" and value "b" this gives
     * 97 times 37 plus 98, which is 3687.
     */
    public int hashCode() {
        if (hashCode != 0) return hashCode;

        int result = key != null ? key.hashCode() : 0;
        result = result * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
        return result;
    }
}
