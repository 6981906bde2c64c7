/*
 * Builds a request from a tid, a verify id, a token and a wearable type, all strings, as a Wire
 * message. Fields come from a copy of another instance or from fillTagValue by tag number. equals
 * compares all four fields, and hashCode folds all four, caching the first non-zero result in the
 * inherited field.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class OpenPaymentReqPB extends Message {
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_VERIFYID = "";
    public static final String DEFAULT_WEARABLETYPE = "";
    public static final int TAG_TID = 1;
    public static final int TAG_VERIFYID = 2;
    public static final int TAG_TOKEN = 3;
    public static final int TAG_WEARABLETYPE = 4;
    @n(tag = 1, type = Datatype.STRING)
    public String tid;
    @n(tag = 2, type = Datatype.STRING)
    public String verifyId;
    @n(tag = 3, type = Datatype.STRING)
    public String token;
    @n(tag = 4, type = Datatype.STRING)
    public String wearableType;

    /**
     * A null builder leaves the four fields null.
     */
    public OpenPaymentReqPB(OpenPaymentReqPB builder) {
        super(builder);
        if (builder != null) {
            this.tid = builder.tid;
            this.verifyId = builder.verifyId;
            this.token = builder.token;
            this.wearableType = builder.wearableType;
        }
    }

    public OpenPaymentReqPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenPaymentReqPB)) {
            return false;
        }
        OpenPaymentReqPB other = (OpenPaymentReqPB) obj;
        return equals(this.tid, other.tid) && equals(this.verifyId, other.verifyId)
                && equals(this.token, other.token) && equals(this.wearableType, other.wearableType);
    }

    /**
     * Tags 1 to 4 set tid, verifyId, token and wearableType in that order. Any other tag is
     * ignored, and a value that is not a String throws ClassCastException.
     */
    public OpenPaymentReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            case TAG_TOKEN:
                this.token = (String) value;
                break;
            case TAG_WEARABLETYPE:
                this.wearableType = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and then multiplies by 37, and wearableType is
        // added last without a multiply. This gives ((tid * 37 + verifyId) * 37 + token) * 37 +
        // wearableType, with null as 0; for tid "a" and the rest null the result is 97 * 50653 =
        // 4913341.
        int result = 0;
        int cached = this.hashCode;
        if (cached == 0) {
            int hashCode = (this.tid != null ? this.tid.hashCode() : 0) * 37;
            int hashCode2 = ((this.verifyId != null ? this.verifyId.hashCode() : 0) + hashCode) * 37;
            int hashCode3 = ((this.token != null ? this.token.hashCode() : 0) + hashCode2) * 37;
            if (this.wearableType != null) {
                result = this.wearableType.hashCode();
            }
            result = hashCode3 + result;
            this.hashCode = result;
        } else {
            result = cached;
        }
        return result;
    }
}
