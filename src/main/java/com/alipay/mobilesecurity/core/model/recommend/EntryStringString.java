package com.alipay.mobilesecurity.core.model.recommend;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    /**
     * These tag numbers match the annotation tags on the fields and choose the field that
     * fillTagValue sets.
     */
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    /**
     * key
     */
    @n(tag = 1, type = Datatype.STRING)
    public String key;

    /**
     * value
     */
    @n(tag = 2, type = Datatype.STRING)
    public String value;

    public EntryStringString(EntryStringString other) {
        super(other);
        // With a null source, both fields stay null once the superclass call has run.
        if (other == null) {
            return;
        }
        this.key = other.key;
        this.value = other.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryStringString)) {
            return false;
        }
        EntryStringString that = (EntryStringString) obj;
        return equals(key, that.key)
                && equals(value, that.value);
    }

    /**
     * Unknown tags are ignored, and a value that is not a String throws ClassCastException.
     */
    public EntryStringString fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_KEY:
                this.key = (String) value;
                return this;
            case TAG_VALUE:
                this.value = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks "not yet computed", so a non-zero result is cached; key "a" with a null value
        // gives 97 * 37 + 0 = 3589.
        if (result == 0) {
            result = (((key != null ? key.hashCode() : 0) * 37)
                    + (value != null ? value.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    public EntryStringString() {}
}
