/*
 * Carries the reply to a fetch request: two Boolean flags, eight strings and an optional
 * MapStringString of extra response data, each bound to a tag from 1 to 11. The object is filled
 * field by field, directly or by tag through fillTagValue, or is cloned from another result. Both
 * equals and hashCode visit the fields in tag order. After its first computation the hash is kept
 * in the inherited cache field, so later calls skip the arithmetic.
 */
package com.alipay.mobilesecurity.core.model.carrier;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class MobileFetchResultPB extends Message {

    public static final String DEFAULT_AUTHDESC = "";
    public static final String DEFAULT_AUTHTITLE = "";
    public static final String DEFAULT_CANCELAUTHBUTTONTEXT = "";
    public static final String DEFAULT_CONFIRMAUTHBUTTONTEXT = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_RESULTCODE = "";
    /**
     * Boolean.valueOf(false) returns the shared Boolean.FALSE, and DEFAULT_VALIDATESUCCESS reuses
     * that same object, so both flag defaults are false.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_VALIDATESUCCESS = DEFAULT_SUCCESS;
    public static final String DEFAULT_VERIFYID = "";
    /**
     * The tag constants mirror the numbers in the field annotations and run without gaps from 1 to
     * 11.
     */
    public static final int TAG_AUTHDESC = 7;
    public static final int TAG_AUTHTITLE = 6;
    public static final int TAG_CANCELAUTHBUTTONTEXT = 9;
    public static final int TAG_CONFIRMAUTHBUTTONTEXT = 8;
    public static final int TAG_EXTRESP = 11;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_PHONE = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VALIDATESUCCESS = 10;
    public static final int TAG_VERIFYID = 5;
    @n(tag = 7, type = Datatype.STRING)
    public String authDesc;
    @n(tag = 6, type = Datatype.STRING)
    public String authTitle;
    @n(tag = 9, type = Datatype.STRING)
    public String cancelAuthButtonText;
    @n(tag = 8, type = Datatype.STRING)
    public String confirmAuthButtonText;
    @n(tag = 11)
    public MapStringString extResp;
    @n(tag = 3, type = Datatype.STRING)
    public String message;
    @n(tag = 4, type = Datatype.STRING)
    public String phone;
    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @n(tag = 10, type = Datatype.BOOL)
    public Boolean validateSuccess;
    @n(tag = 5, type = Datatype.STRING)
    public String verifyId;

    public MobileFetchResultPB() {
    }

    /**
     * Copies all eleven fields after the superclass copy. extResp is assigned by reference, so the
     * copy and the source share one MapStringString. A null source leaves every field null.
     */
    public MobileFetchResultPB(MobileFetchResultPB src) {
        super(src);
        if (src == null) {
            return;
        }
        this.success = src.success;
        this.resultCode = src.resultCode;
        this.message = src.message;
        this.phone = src.phone;
        this.verifyId = src.verifyId;
        this.authTitle = src.authTitle;
        this.authDesc = src.authDesc;
        this.confirmAuthButtonText = src.confirmAuthButtonText;
        this.cancelAuthButtonText = src.cancelAuthButtonText;
        this.validateSuccess = src.validateSuccess;
        this.extResp = src.extResp;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MobileFetchResultPB)) {
            return false;
        }
        boolean equal = false;
        MobileFetchResultPB mobileFetchResultPB = (MobileFetchResultPB) other;
        // Fields are compared in tag order, success first and extResp last, and the first mismatch
        // ends the chain with false.
        if (equals(this.success, mobileFetchResultPB.success) && equals(this.resultCode, mobileFetchResultPB.resultCode) && equals(this.message, mobileFetchResultPB.message) && equals(this.phone, mobileFetchResultPB.phone) && equals(this.verifyId, mobileFetchResultPB.verifyId) && equals(this.authTitle, mobileFetchResultPB.authTitle) && equals(this.authDesc, mobileFetchResultPB.authDesc) && equals(this.confirmAuthButtonText, mobileFetchResultPB.confirmAuthButtonText) && equals(this.cancelAuthButtonText, mobileFetchResultPB.cancelAuthButtonText) && equals(this.validateSuccess, mobileFetchResultPB.validateSuccess) && equals(this.extResp, mobileFetchResultPB.extResp)) {
            equal = true;
        }
        return equal;
    }

    public int hashCode() {
        // A stored 0 is read as not yet computed. A result whose hash really is 0, such as one
        // with every field null, is therefore recomputed on each call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int i2 = 0;
        // Same scheme as the request: in tag order, multiply the running total by 37 and add the
        // next field's hash, or 0 for null, letting int overflow wrap. Boolean hashes are 1231 for
        // true and 1237 for false. A result with only validateSuccess set to true hashes to 1231 *
        // 37 = 45547, while one with only extResp set takes that map's hash unchanged.
        int hashCode = (37 * (((((((((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.message != null ? this.message.hashCode() : 0)) * 37) + (this.phone != null ? this.phone.hashCode() : 0)) * 37) + (this.verifyId != null ? this.verifyId.hashCode() : 0)) * 37) + (this.authTitle != null ? this.authTitle.hashCode() : 0)) * 37) + (this.authDesc != null ? this.authDesc.hashCode() : 0)) * 37) + (this.confirmAuthButtonText != null ? this.confirmAuthButtonText.hashCode() : 0)) * 37) + (this.cancelAuthButtonText != null ? this.cancelAuthButtonText.hashCode() : 0)) * 37) + (this.validateSuccess != null ? this.validateSuccess.hashCode() : 0))))) + (this.extResp != null ? this.extResp.hashCode() : i2);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Sets the field that matches the tag and returns this for chaining; tags outside 1 to 11 are
     * ignored. success and validateSuccess expect Boolean, extResp expects MapStringString and the
     * rest expect String. A value of the wrong type throws ClassCastException.
     */
    public MobileFetchResultPB fillTagValue(int tag, Object value) {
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
            case TAG_PHONE:
                this.phone = (String) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            case TAG_AUTHTITLE:
                this.authTitle = (String) value;
                break;
            case TAG_AUTHDESC:
                this.authDesc = (String) value;
                break;
            case TAG_CONFIRMAUTHBUTTONTEXT:
                this.confirmAuthButtonText = (String) value;
                break;
            case TAG_CANCELAUTHBUTTONTEXT:
                this.cancelAuthButtonText = (String) value;
                break;
            case TAG_VALIDATESUCCESS:
                this.validateSuccess = (Boolean) value;
                break;
            case TAG_EXTRESP:
                this.extResp = (MapStringString) value;
                break;
        }
        return this;
    }
}
