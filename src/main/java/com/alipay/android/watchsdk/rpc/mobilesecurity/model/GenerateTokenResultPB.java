/*
 * Carries five fields as a Wire message: a Boolean success flag at tag 1, and the strings
 * resultCode, message, token and promoActionStep at tags 2 to 5. Instances are built by copying or
 * by passing tag and value pairs to fillTagValue. equals and hashCode both walk the five fields in
 * tag order, and the cached hash is not reset by later writes.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class GenerateTokenResultPB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_PROMOACTIONSTEP = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_TOKEN = 4;
    public static final int TAG_PROMOACTIONSTEP = 5;

    /**
     * Boxed, so null means unset and is distinct from both true and false; unboxing a null value
     * into a plain boolean throws NullPointerException.
     */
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

    public GenerateTokenResultPB() {
    }

    /**
     * A null source leaves all five fields null; otherwise each reference is copied as is.
     */
    public GenerateTokenResultPB(GenerateTokenResultPB generateTokenResultPB) {
        super(generateTokenResultPB);
        if (generateTokenResultPB == null) {
            return;
        }
        this.success = generateTokenResultPB.success;
        this.resultCode = generateTokenResultPB.resultCode;
        this.message = generateTokenResultPB.message;
        this.token = generateTokenResultPB.token;
        this.promoActionStep = generateTokenResultPB.promoActionStep;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenerateTokenResultPB)) {
            return false;
        }
        GenerateTokenResultPB generateTokenResultPB = (GenerateTokenResultPB) o;
        // success is compared as a boxed value, so a null flag and a false flag are not equal.
        return equals(this.success, generateTokenResultPB.success)
                && equals(this.resultCode, generateTokenResultPB.resultCode)
                && equals(this.message, generateTokenResultPB.message)
                && equals(this.token, generateTokenResultPB.token)
                && equals(this.promoActionStep, generateTokenResultPB.promoActionStep);
    }

    /**
     * Tag 1 must carry a Boolean and tags 2 to 5 a String, or the cast throws ClassCastException;
     * other tags are ignored, and this is returned for chaining.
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
    public int hashCode() {
        if (hashCode == 0) {
            // Boolean hashes to 1231 for true and 1237 for false. Worked example: with success
            // true and the rest null, the steps give 1231, 45547, 1685239 and 62353843, then
            // 2307092191, which wraps to -1987875105 in int arithmetic.
            int result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (promoActionStep != null ? promoActionStep.hashCode() : 0);
            hashCode = result;
        }
        return hashCode;
    }
}
