/*
 * Represents a string-to-string map as a repeated list of EntryStringString pairs under tag 1. The
 * class does no key lookup, so nothing here rejects duplicate keys. equals compares the entry
 * lists, and hashCode caches the list's hash in the inherited hashCode field.
 */
package com.alipay.payinnovation.core.model.password;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

    public static final int TAG_ENTRIES = 1;
    /**
     * An empty, immutable list; the entries field itself starts null on a new instance.
     */
    public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();


    @n(label = Message.Label.REPEATED, tag = 1)
    public List<EntryStringString> entries;

    public MapStringString(){

    }

    public MapStringString(MapStringString o) {
        super(o);
        if(o == null) {
            return;
        } else {
            this.entries = copyOf(o.entries);
        }
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof MapStringString)) {
            return false;
        } else {
            MapStringString o1 = (MapStringString)o;
            return this.equals(this.entries, o1.entries);
        }
    }

    public MapStringString fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_ENTRIES:
                // The missing break falls into default, so every tag, matched or not, returns
                // this. A value for tag 1 that is not a List throws ClassCastException.
                this.entries = immutableCopyOf((List)value);
            default:
                return this;
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // A null list hashes to 1, the same value the List hashCode contract gives an empty
            // list, so the two states share a hash code.
            result = this.entries != null?this.entries.hashCode():1;
            this.hashCode = result;
        }

        return result;
    }
}
