/*
 * Describes a device check response with a Boolean success flag and four string fields, in tags 1
 * to 5. fillTagValue sets one field per decoded tag, and the copy constructor copies all five
 * references. equals requires all five fields to match, and hashCode folds them in tag order with
 * a multiplier of 37, caching the result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.device.pb.DeviceMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class TerminalCheckResponsePB extends Message {
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_NEEDDELLOGIN = 4;
    public static final int TAG_PROMPTTXT = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    /**
     * DEFAULT_SUCCESS is false, but success itself starts null. A null success and a false success
     * differ in both equals and hashCode.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_NEEDDELLOGIN = "";
    public static final String DEFAULT_PROMPTTXT = "";
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;
    /**
     * This field is typed as a String, so callers compare text rather than test a boolean.
     */
    @n(tag = 4, type = Message.Datatype.STRING)
    public String needDelLogin;
    @n(tag = 5, type = Message.Datatype.STRING)
    public String promptTxt;

    public TerminalCheckResponsePB() {
    }

    /**
     * A null builder leaves every field null. Otherwise the five references are copied as they
     * are.
     */
    public TerminalCheckResponsePB(TerminalCheckResponsePB builder) {
        super(builder);
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.message = builder.message;
            this.needDelLogin = builder.needDelLogin;
            this.promptTxt = builder.promptTxt;
        }
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TerminalCheckResponsePB)) {
            return false;
        }
        TerminalCheckResponsePB resp = (TerminalCheckResponsePB) obj;
        // All five fields must match. Comparison stops at the first mismatch in the order listed.
        if (!(equals(this.success, resp.success) && equals(this.resultCode, resp.resultCode) && equals(this.message, resp.message) && equals(this.needDelLogin, resp.needDelLogin) && equals(this.promptTxt, resp.promptTxt))) {
            equal = false;
        }
        return equal;
    }

    public TerminalCheckResponsePB fillTagValue(int tag, Object value) {
        // An unknown tag is ignored. A value of the wrong type for a known tag throws
        // ClassCastException.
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
            case TAG_NEEDDELLOGIN:
                this.needDelLogin = (String) value;
                break;
            case TAG_PROMPTTXT:
                this.promptTxt = (String) value;
                break;
        }
        return this;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the hash as uncomputed, so an all-null response hashes to 0 and is recomputed
        // on each call.
        if (hashCode == 0) {
            int i;
            int hashCode2 = this.success != null ? this.success.hashCode() : 0;
            if (this.resultCode != null) {
                i = this.resultCode.hashCode();
            } else {
                i = 0;
            }
            // The running total moves between i and hashCode2: each field multiplies it by 37 and
            // adds the next field's hash, or 0 when the field is null.
            i += hashCode2 * 37;
            if (this.message != null) {
                hashCode2 = this.message.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i * 37) + hashCode2;
            if (this.needDelLogin != null) {
                i = this.needDelLogin.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 * 37) + i;
            if (this.promptTxt != null) {
                hashCode2 = this.promptTxt.hashCode();
            } else {
                hashCode2 = 0;
            }
            // For example, with only success set to true (Boolean hash 1231), the result is 1231 *
            // 37^4. With false it is 1237 * 37^4, and with null it is 0.
            hashCode = (i * 37) + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
