/*
 * Holds one key string and one value string as a Wire message. The fields are filled by tag number
 * through fillTagValue, by copying another instance, or by direct assignment. Equality and hashing
 * both use the two fields together.
 */
package com.alipay.mobilesecurity.core.model.carrier.login;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    /**
     * Tags 1 and 2 are the only cases fillTagValue switches on, so any other tag leaves the object
     * unchanged.
     */
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    /**
     * key
     */
    @n(tag = TAG_KEY, type = Message.Datatype.STRING)
    public String key;

    /**
     * value
     */
    @n(tag = TAG_VALUE, type = Message.Datatype.STRING)
    public String value;

    public EntryStringString() {
    }

    public EntryStringString(EntryStringString builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.key = builder.key;
        this.value = builder.value;
    }

    public EntryStringString fillTagValue(int tag, Object ultimateData) {
        switch (tag) {
            case TAG_KEY:
                this.key = (String) ultimateData;
                break;

            case TAG_VALUE:
                this.value = (String) ultimateData;
                break;
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof EntryStringString))
            return false;
        EntryStringString o = (EntryStringString) obj;
        return equals(key, o.key)
                && equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field while it is nonzero, so a key or
        // value changed after the first call does not change it. Example: key "a" (hash 97) and a
        // null value give 97*37+0 = 3589. If both fields are null the result stays 0, nothing is
        // cached, and the sum is redone on each call.
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
