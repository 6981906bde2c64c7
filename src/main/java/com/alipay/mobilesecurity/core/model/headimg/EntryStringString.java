/*
 * One key/value string pair, built as a Wire Message with key under tag 1 and value under tag 2.
 * Decoded values arrive one tag at a time through fillTagValue. The copy constructor clones a pair
 * field by field, and equals and hashCode both cover the two fields together.
 */
package com.alipay.mobilesecurity.core.model.headimg;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends com.squareup.wire.Message {

    public static final String DEFAULT_KEY   = "";
    public static final String DEFAULT_VALUE = "";

    public static final int    TAG_KEY       = 1;
    public static final int    TAG_VALUE     = 2;

    @n(type = Message.Datatype.STRING, tag = 1)
    public String       key;

    @n(type = Message.Datatype.STRING, tag = 2)
    public String       value;

    public EntryStringString(EntryStringString other) {
        super(other);
        // A null source leaves both key and value null.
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
        // Tags other than TAG_KEY and TAG_VALUE are ignored; a non-String value for a known tag
        // throws ClassCastException.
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
        // Zero in the inherited hashCode field means not yet computed; for example key "a" with
        // value null gives 97*37+0 = 3589, which is stored and reused on later calls even if the
        // fields change afterwards.
        if (result == 0) {
            result = (key != null ? key.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
