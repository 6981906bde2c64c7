/*
 * Wire protobuf message holding one string key (tag 1) and one string value (tag 2). It can be
 * built empty, copied from another instance, or filled field by field through fillTagValue.
 * Equality compares both fields, and the hash is computed lazily and cached in the inherited
 * hashCode field.
 */
package com.alipay.mobilesecurity.core.model.apple;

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

    public EntryStringString(EntryStringString source) {
        super(source);
        // With a null source, both fields stay null.
        if (source == null) {
            return;
        }
        this.key = source.key;
        this.value = source.value;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof EntryStringString)) {
            EntryStringString string = (EntryStringString) obj;
            return !equals(this.key, string.key) || !equals(this.value, string.value) ? false : true;

        }
        return false;
    }

    /**
     * Unknown tags are ignored, and returning this allows chained calls; a non-String fieldValue
     * throws ClassCastException.
     */
    public EntryStringString fillTagValue(int tag, Object fieldValue) {
        if (tag == TAG_KEY) {
            this.key = ((String) fieldValue);
        } else if (tag == TAG_VALUE) {
            this.value = ((String) fieldValue);
        }
        return this;
    }

    public int hashCode() {
        int j = this.hashCode;
        // Zero marks the hash as not yet computed, so a true hash of zero is recomputed on every
        // call.
        if (j == 0) {
            int i;
            if (this.key != null) {
                j = this.key.hashCode();
            } else {
                j = 0;
            }
            // Null fields count as 0; a key hash of 1 and a value hash of 2 give 1*37+2 = 39.
            i = j * 37;
            if (this.value != null) {
                j = this.value.hashCode();
            } else {
                j = 0;
            }
            j = i + j;
            this.hashCode = j;
        }

        return j;
    }
}
