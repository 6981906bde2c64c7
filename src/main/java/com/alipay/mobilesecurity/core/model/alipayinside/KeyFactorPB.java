/*
 * Carries a tid, a server time and an encrypted factors string as a Wire message with three string
 * fields. Instances are filled by copying another instance or through fillTagValue by tag. equals
 * and hashCode both use all three fields, and hashCode caches its first non-zero result.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class KeyFactorPB extends Message {
    public static final String DEFAULT_ENCRYPTEDFACTORS = "";
    public static final String DEFAULT_SERVERTIME = "";
    public static final String DEFAULT_TID = "";
    public static final int TAG_TID = 1;
    public static final int TAG_SERVERTIME = 2;
    public static final int TAG_ENCRYPTEDFACTORS = 3;
    @n(tag = 1, type = Datatype.STRING)
    public String tid;
    @n(tag = 2, type = Datatype.STRING)
    public String serverTime;
    @n(tag = 3, type = Datatype.STRING)
    public String encryptedFactors;

    /**
     * A null builder leaves all three fields null.
     */
    public KeyFactorPB(KeyFactorPB builder) {
        super(builder);
        if (builder != null) {
            this.tid = builder.tid;
            this.serverTime = builder.serverTime;
            this.encryptedFactors = builder.encryptedFactors;
        }
    }

    public KeyFactorPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyFactorPB)) {
            return false;
        }
        KeyFactorPB other = (KeyFactorPB) obj;
        return equals(this.tid, other.tid) && equals(this.serverTime, other.serverTime)
                && equals(this.encryptedFactors, other.encryptedFactors);
    }

    /**
     * Tags other than 1 to 3 are ignored, and a value that is not a String throws
     * ClassCastException.
     */
    public KeyFactorPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_SERVERTIME:
                this.serverTime = (String) value;
                break;
            case TAG_ENCRYPTEDFACTORS:
                this.encryptedFactors = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Computes (tid * 37 + serverTime) * 37 + encryptedFactors, with null counted as 0, so tid
        // "a" (97) alone gives 97 * 1369 = 132793. Because the result is stored after the first
        // call, changing a field later leaves the old value in place.
        int result = 0;
        int cached = this.hashCode;
        if (cached == 0) {
            int hashCode = (this.tid != null ? this.tid.hashCode() : 0) * 37;
            if (this.serverTime != null) {
                result = this.serverTime.hashCode();
            }
            result = ((result + hashCode) * 37) + (this.encryptedFactors != null ? this.encryptedFactors.hashCode() : 0);
            this.hashCode = result;
        } else {
            result = cached;
        }
        return result;
    }
}
