/*
 * Carries three strings, tid, serverTime and encryptedFactors, under tags 1 to 3 as a Wire
 * message. serverTime is stored as text, so any parsing into a number or time is left to callers.
 * encryptedFactors is held exactly as given; nothing here decodes or checks it. Equality and hash
 * both read the three fields in tag order, and the cached hash is not reset on writes, so fill
 * fields before the first hashCode call.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class KeyFactorPB extends Message {

    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_SERVERTIME = "";
    public static final String DEFAULT_ENCRYPTEDFACTORS = "";

    public static final int TAG_TID = 1;
    public static final int TAG_SERVERTIME = 2;
    public static final int TAG_ENCRYPTEDFACTORS = 3;

    @n(tag = 1, type = Datatype.STRING)
    public String tid;

    @n(tag = 2, type = Datatype.STRING)
    public String serverTime;

    @n(tag = 3, type = Datatype.STRING)
    public String encryptedFactors;

    public KeyFactorPB() {
    }

    public KeyFactorPB(KeyFactorPB keyFactorPB) {
        super(keyFactorPB);
        if (keyFactorPB == null) {
            return;
        }

        this.tid = keyFactorPB.tid;
        this.serverTime = keyFactorPB.serverTime;
        this.encryptedFactors = keyFactorPB.encryptedFactors;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeyFactorPB)) {
            return false;
        }
        KeyFactorPB keyFactorPB = (KeyFactorPB) o;
        // Stops at the first unequal field; string comparison is exact, so two serverTime values
        // that differ only in case or spacing count as different.
        return equals(this.tid, keyFactorPB.tid)
                && equals(this.serverTime, keyFactorPB.serverTime)
                && equals(this.encryptedFactors, keyFactorPB.encryptedFactors);

    }

    /**
     * Tags 1 to 3 map to tid, serverTime and encryptedFactors; other tags are ignored, and a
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

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            // Worked example: with tid "a" (hash 97) and the others null, the steps give 97, 3589
            // and 132793.
            int result = tid != null ? tid.hashCode() : 0;
            result = result * 37 + (serverTime != null ? serverTime.hashCode() : 0);
            result = result * 37 + (encryptedFactors != null ? encryptedFactors.hashCode() : 0);
            hashCode = result;
        }
        return hashCode;
    }
}
