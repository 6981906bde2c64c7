/*
 * Represents one key/value pair of strings, the element type that MapStringString holds in its
 * entries list. Both fields may be null. equals compares both fields, and hashCode combines them
 * and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.activeservice;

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

    public EntryStringString() {
    }

    public EntryStringString(EntryStringString entryStringString) {
        super(entryStringString);
        if (entryStringString == null) {
            return;
        }
        this.key = entryStringString.key;
        this.value = entryStringString.value;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryStringString)) {
            return false;
        }
        EntryStringString entryStringString = (EntryStringString) obj;
        return equals(this.key, entryStringString.key) && equals(this.value, entryStringString.value);
    }

    /**
     * Tag 1 sets key and tag 2 sets value; other tags are ignored. Returns this.
     */
    public EntryStringString fillTagValue(int tag, Object fieldValue) {
        if (tag != TAG_KEY) {
            if (tag == TAG_VALUE) {
                this.value = (String) fieldValue;
            }
        } else {
            this.key = (String) fieldValue;
        }
        return this;
    }

    /**
     * Field order matters: key "a" with a null value gives 97*37 = 3589, while a null key with
     * value "a" gives 97. A pair of nulls hashes to 0, which is recomputed on every call.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String key = this.key;
        int lastHash = 0;
        int hashCode = (key != null ? key.hashCode() : 0) * 37;
        String value = this.value;
        if (value != null) {
            lastHash = value.hashCode();
        }
        int result = hashCode + lastHash;
        this.hashCode = result;
        return result;
    }
}
