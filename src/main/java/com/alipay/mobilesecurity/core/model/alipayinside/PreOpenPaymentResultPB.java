/*
 * Holds the result of a pre-open step as a Wire message: a success flag, a result code, a message,
 * a verify id and a token. Fields are set by copying another instance or one tag at a time through
 * fillTagValue. equals compares all five fields, and hashCode folds them and caches the first
 * non-zero value, so fields should be set before hashing.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class PreOpenPaymentResultPB extends Message {
    public static final String DEFAULT_MESSAGE = "";
    /**
     * The DEFAULT_ values are only constants here; new instances keep null fields.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_VERIFYID = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_VERIFYID = 4;
    public static final int TAG_TOKEN = 5;
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Datatype.STRING)
    public String message;
    @n(tag = 4, type = Datatype.STRING)
    public String verifyId;
    @n(tag = 5, type = Datatype.STRING)
    public String token;

    /**
     * A null builder leaves every field null.
     */
    public PreOpenPaymentResultPB(PreOpenPaymentResultPB builder) {
        super(builder);
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.message = builder.message;
            this.verifyId = builder.verifyId;
            this.token = builder.token;
        }
    }

    public PreOpenPaymentResultPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PreOpenPaymentResultPB)) {
            return false;
        }
        PreOpenPaymentResultPB other = (PreOpenPaymentResultPB) obj;
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode)
                && equals(this.message, other.message) && equals(this.verifyId, other.verifyId)
                && equals(this.token, other.token);
    }

    /**
     * Unknown tags fall through unchanged. success needs a Boolean and the other fields need
     * Strings, or the cast throws ClassCastException.
     */
    public PreOpenPaymentResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_MESSAGE:
                this.message = (String) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            case TAG_TOKEN:
                this.token = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        int cached = this.hashCode;
        if (cached == 0) {
            // The nested expression reduces to ((((success * 37 + resultCode) * 37 + message) * 37
            // + verifyId) * 37 + token), with null counted as 0. With only success = FALSE (hash
            // 1237), that is 1237 * 1874161 = 2318337157, which wraps to -1976630139.
            int hashCode = (this.success != null ? this.success.hashCode() : 0) * 37;
            hashCode = (((this.message != null ? this.message.hashCode() : 0) + (((this.resultCode != null ? this.resultCode.hashCode() : 0) + hashCode) * 37)) * 37) + (this.verifyId != null ? this.verifyId.hashCode() : 0);
            if (this.token != null) {
                result = this.token.hashCode();
            }
            // token is added after the final multiply, so it enters with weight 1.
            result += hashCode * 37;
            this.hashCode = result;
        } else {
            result = cached;
        }
        return result;
    }
}
