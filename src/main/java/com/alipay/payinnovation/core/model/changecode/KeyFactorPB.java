/*
 * Holds a Wire protobuf message of three strings (a tid, a server time and encrypted factors)
 * under tags 1 to 3. Fields are set by the copy constructor or one tag at a time through
 * fillTagValue, and equals and hashCode cover all three.
 */
package com.alipay.payinnovation.core.model.changecode;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class KeyFactorPB extends Message {
    public static final String DEFAULT_ENCRYPTEDFACTORS = "";
    public static final String DEFAULT_SERVERTIME = "";
    public static final String DEFAULT_TID = "";
    public static final int TAG_ENCRYPTEDFACTORS = 3;
    public static final int TAG_SERVERTIME = 2;
    public static final int TAG_TID = 1;
    @n(tag = 1, type = Message.Datatype.STRING)

    public String tid;
    @n(tag = 2, type = Message.Datatype.STRING)

    public String serverTime;
    @n(tag = 3, type = Message.Datatype.STRING)

    public String encryptedFactors;

    /**
     * Copies the three field references from the source, and a null source leaves all fields null.
     */
    public KeyFactorPB(KeyFactorPB keyFactorPB) {
        super(keyFactorPB);
        if (keyFactorPB != null) {
            this.tid = keyFactorPB.tid;
            this.serverTime = keyFactorPB.serverTime;
            this.encryptedFactors = keyFactorPB.encryptedFactors;
        }
    }

    public KeyFactorPB() {
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyFactorPB)) {
            return false;
        }
        KeyFactorPB keyFactorPB = (KeyFactorPB) obj;
        // True only when each of the three field pairs matches by the inherited equals helper.
        return equals(this.tid, keyFactorPB.tid) && equals(this.serverTime, keyFactorPB.serverTime) && equals(this.encryptedFactors, keyFactorPB.encryptedFactors) ? equal : false;
    }

    /**
     * Sets the field for the tag and returns this. An unknown tag changes nothing, and a
     * non-String value throws ClassCastException.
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

    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the inherited cache as empty, so a hash that works out to zero, as with all
        // fields null, is recomputed on each call.
        if (hashCode == 0) {
            int encryptedFactorsHash = 0;
            int hashCode2 = ((this.tid != null ? this.tid.hashCode() : 0) * 37) + (this.serverTime != null ? this.serverTime.hashCode() : 0);
            if (this.encryptedFactors != null) {
                encryptedFactorsHash = this.encryptedFactors.hashCode();
            }
            // Example: tid "a" (hash 97) with the other fields null gives (97*37+0)*37+0 = 132793.
            hashCode = (hashCode2 * 37) + encryptedFactorsHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
