/*
 * Holds one key/value pair of strings under tags 1 and 2, and serves as the element type of
 * MapStringString's entry list. equals compares both strings, and hashCode combines them and
 * caches the result in the inherited hashCode field.
 */
package com.alipay.payinnovation.core.model.password;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends Message {
    @n(tag = 1,type = Message.Datatype.STRING)
    public String key;
    @n(tag = 2,type = Message.Datatype.STRING)
    public String value;

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    public EntryStringString(){

    }

    /**
     * A null source leaves key and value null; otherwise both string references are copied.
     */
    public EntryStringString(EntryStringString o) {
        super(o);
        if(o == null) {
            return;
        } else {
            this.key = o.key;
            this.value = o.value;
        }
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof EntryStringString)) {
            return false;
        } else {
            EntryStringString o1 = (EntryStringString)o;
            return this.equals(this.key, o1.key) && this.equals(this.value, o1.value);
        }
    }

    /**
     * Tag 1 sets key and tag 2 sets value; any other tag leaves both unchanged, and this is
     * returned in every case.
     */
    public EntryStringString fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_KEY:
                this.key = (String)value;
                break;
            case TAG_VALUE:
                this.value = (String)value;
        }

        return this;
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Takes the key hash times 37 plus the value hash, with 0 for null: key "a" and value
            // "b" give 97*37 + 98 = 3687. A result of 0 is not kept as a cache hit, so an all-null
            // entry is recomputed each time.
            result = this.key != null?this.key.hashCode():0;
            result = result * 37 + (this.value != null?this.value.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
