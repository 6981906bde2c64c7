/*
 * One key/value string pair for the login setting messages, with key under tag 1 and value under
 * tag 2. It has the same shape as the headimg pair but is a separate class, and the
 * MapStringString in this package resolves to it. fillTagValue fills it during decoding, while
 * equals and hashCode combine both fields.
 */
package com.alipay.mobilesecurity.core.model.loginsetting;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends com.squareup.wire.Message {

    public static final String DEFAULT_KEY   = "";
    public static final String DEFAULT_VALUE = "";

    public static final int    TAG_KEY       = 1;
    public static final int    TAG_VALUE     = 2;

    /**
     * 键
     */
    @n(type = Message.Datatype.STRING, tag = 1)
    public String       key;

    /**
     * 值
     */
    @n(type = Message.Datatype.STRING, tag = 2)
    public String       value;

    public EntryStringString(EntryStringString other) {
        super(other);
        // When the source is null, key and value stay null.
        if (other == null)
            return;
        this.key = other.key;
        this.value = other.value;
    }

    public EntryStringString() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof EntryStringString))
            return false;
        EntryStringString o = (EntryStringString) other;
        return equals(key, o.key) && equals(value, o.value);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public EntryStringString fillTagValue(int fieldTag, Object fieldValue) {
        // Only tags 1 and 2 are assigned; any other tag is ignored and this is returned unchanged.
        switch (fieldTag) {
            case TAG_KEY:
                this.key = (String) fieldValue;
                break;
            case TAG_VALUE:
                this.value = (String) fieldValue;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // For example key "k" with value "v" gives 107*37+118 = 4077; a result of 0 is treated as
        // not yet cached and is recomputed on each call.
        if (result == 0) {
            result = (key != null ? key.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
