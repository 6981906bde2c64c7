/*
 * Wire message describing one menu item as an id (tag 6) and a url (tag 7), both strings. Because
 * its tags start at 6, fillTagValue matches 6 and 7 rather than 1 and 2. Equality and hashing
 * cover both fields.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class BioAppMenuItemPB extends Message {
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_ID = 6;
    public static final int TAG_URL = 7;

    @n(tag = 6, type = Datatype.STRING)
    public String id;
    @n(tag = 7, type = Datatype.STRING)
    public String url;

    public BioAppMenuItemPB(BioAppMenuItemPB bioAppMenuItemPB) {
        super((Message) bioAppMenuItemPB);
        if (bioAppMenuItemPB != null) {
            this.id = bioAppMenuItemPB.id;
            this.url = bioAppMenuItemPB.url;
        }
    }

    /**
     * Tags other than 6 and 7 are ignored; either branch returns this, so calls can be chained.
     */
    public final BioAppMenuItemPB fillTagValue(int tag, Object value) {
        if (tag == TAG_ID) {
            this.id = (String) value;
        } else if (tag == TAG_URL) {
            this.url = (String) value;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BioAppMenuItemPB)) {
            return false;
        }
        BioAppMenuItemPB bioAppMenuItemPB = (BioAppMenuItemPB) obj;
        if (!equals(this.id, bioAppMenuItemPB.id) || !equals(this.url, bioAppMenuItemPB.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int idHash;
        // A result of 0, as when both fields are null, is never treated as cached and is
        // recomputed.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String id = this.id;
        int urlHash = 0;
        if (id != null) {
            idHash = id.hashCode();
        } else {
            idHash = 0;
        }
        // The hash is id*37 + url, with null counting as 0; e.g. id "a" (97) and a null url give
        // 3589, which is then cached.
        int result = idHash * 37;
        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        int total = result + urlHash;
        this.hashCode = total;
        return total;
    }

    public BioAppMenuItemPB() {
    }
}
