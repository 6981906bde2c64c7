/*
 * Holds the result of a token request as a Wire message: a success flag, a result code, a message,
 * the token and a promo action step. Fields are set by copying another instance, or one at a time
 * through fillTagValue, which maps each TAG_ constant to its field. equals and hashCode cover the
 * same five fields. hashCode caches its value in the inherited hashCode field, so all fields
 * should be filled before the first hashCode call.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class GenerateTokenResultPB extends Message {
    /**
     * The DEFAULT_ values are not assigned anywhere in this class, so a new instance starts with
     * every field null.
     */
    public static final String DEFAULT_MESSAGE = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_PROMOACTIONSTEP = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_TOKEN = 4;
    public static final int TAG_PROMOACTIONSTEP = 5;
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Datatype.STRING)
    public String message;
    @n(tag = 4, type = Datatype.STRING)
    public String token;
    @n(tag = 5, type = Datatype.STRING)
    public String promoActionStep;

    /**
     * Copies the five field references from builder; a null builder leaves every field null.
     */
    public GenerateTokenResultPB(GenerateTokenResultPB builder) {
        super(builder);
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.message = builder.message;
            this.token = builder.token;
            this.promoActionStep = builder.promoActionStep;
        }
    }

    public GenerateTokenResultPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GenerateTokenResultPB)) {
            return false;
        }
        GenerateTokenResultPB other = (GenerateTokenResultPB) obj;
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode)
                && equals(this.message, other.message) && equals(this.token, other.token)
                && equals(this.promoActionStep, other.promoActionStep);
    }

    /**
     * Casts value to the field's type, so a value of the wrong type throws ClassCastException, and
     * an unknown tag changes nothing. Returns this so that calls can be chained.
     */
    public GenerateTokenResultPB fillTagValue(int tag, Object value) {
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
            case TAG_TOKEN:
                this.token = (String) value;
                break;
            case TAG_PROMOACTIONSTEP:
                this.promoActionStep = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 37 before each add and counting
        // null as 0. With only success = TRUE (hash 1231), the result is 1231 * 37^4 = 2307092191,
        // which wraps to -1987875105 in int. A result of 0, as when every field is null, is never
        // seen as cached and is recomputed on each call.
        int result = 0;
        int cached = this.hashCode;
        if (cached == 0) {
            int hashCode = (this.success != null ? this.success.hashCode() : 0) * 37;
            if (this.resultCode != null) {
                result = this.resultCode.hashCode();
            }
            result = ((result + hashCode) * 37) + (this.message != null ? this.message.hashCode() : 0);
            result = (((this.token != null ? this.token.hashCode() : 0) + (result * 37)) * 37) + (this.promoActionStep != null ? this.promoActionStep.hashCode() : 0);
            this.hashCode = result;
        } else {
            result = cached;
        }
        return result;
    }
}
