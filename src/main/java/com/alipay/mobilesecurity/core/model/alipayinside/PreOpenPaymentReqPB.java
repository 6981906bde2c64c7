/*
 * Holds the tid and wearable type of a request as a two-field Wire message. Fields are set by copy
 * or by fillTagValue, and equality and hashing use both fields.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class PreOpenPaymentReqPB extends Message {
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_WEARABLETYPE = "";
    public static final int TAG_TID = 1;
    public static final int TAG_WEARABLETYPE = 2;
    @n(tag = 1, type = Datatype.STRING)
    public String tid;
    @n(tag = 2, type = Datatype.STRING)
    public String wearableType;

    /**
     * A null builder leaves both fields null.
     */
    public PreOpenPaymentReqPB(PreOpenPaymentReqPB builder) {
        super(builder);
        if (builder != null) {
            this.tid = builder.tid;
            this.wearableType = builder.wearableType;
        }
    }

    public PreOpenPaymentReqPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PreOpenPaymentReqPB)) {
            return false;
        }
        PreOpenPaymentReqPB other = (PreOpenPaymentReqPB) obj;
        return equals(this.tid, other.tid) && equals(this.wearableType, other.wearableType);
    }

    /**
     * Tag 1 sets tid and tag 2 sets wearableType; other tags are ignored.
     */
    public PreOpenPaymentReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_WEARABLETYPE:
                this.wearableType = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Computes tid * 37 + wearableType with null as 0, so tid "a" (97) and wearableType "b"
        // (98) give 3589 + 98 = 3687. A zero result is not treated as cached and is recomputed on
        // each call.
        int result = 0;
        int cached = this.hashCode;
        if (cached == 0) {
            int hashCode = (this.tid != null ? this.tid.hashCode() : 0) * 37;
            if (this.wearableType != null) {
                result = this.wearableType.hashCode();
            }
            result = hashCode + result;
            this.hashCode = result;
        } else {
            result = cached;
        }
        return result;
    }
}
