/*
 * Wire response message with a token, a MapStringString of extra info, a success flag and a result
 * code and message. Values come in by tag through fillTagValue or all at once through the copy
 * constructor. equals compares the five fields pairwise, and hashCode combines them in tag order
 * and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.apple;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AppleIdBindResPB extends Message {

    /**
     * Published defaults. The fields begin as null and the constructors do not assign these
     * values.
     */
    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTMESSAGE = "";

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_TOKEN = "";

    /**
     * Tag numbers used by fillTagValue and the field annotations.
     */
    public static final int TAG_EXTINFOS = 2;

    public static final int TAG_RESULTCODE = 4;

    public static final int TAG_RESULTMESSAGE = 5;

    public static final int TAG_SUCCESS = 3;

    public static final int TAG_TOKEN = 1;

    @n(tag = 2)
    public MapStringString extInfos;

    @n(tag = 4, type = Datatype.STRING)
    public String resultCode;

    @n(tag = 5, type = Datatype.STRING)
    public String resultMessage;

    @n(tag = 3, type = Datatype.BOOL)
    public Boolean success;

    @n(tag = 1, type = Datatype.STRING)
    public String token;

    public AppleIdBindResPB() {
    }

    /**
     * Copies all five fields, or leaves them null when source is null. extInfos is shared by
     * reference between the copy and the source.
     */
    public AppleIdBindResPB(AppleIdBindResPB source) {
        super(source);
        if (source == null) {
            return;
        }
        this.token = source.token;
        this.extInfos = source.extInfos;
        this.success = source.success;
        this.resultCode = source.resultCode;
        this.resultMessage = source.resultMessage;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof AppleIdBindResPB)) {
            AppleIdBindResPB pb = (AppleIdBindResPB) obj;
            // True only when token, extInfos, success, resultCode and resultMessage are all equal
            // pairwise.
            return !equals(this.token, pb.token) || !equals(this.extInfos, pb.extInfos) || !equals(this.success, pb.success)
                    || !equals(this.resultCode, pb.resultCode) || !equals(this.resultMessage, pb.resultMessage) ? false : true;

        }
        return false;
    }

    /**
     * Sets the field for the given tag and returns this. Unknown tags are ignored, and a
     * mismatched value type throws ClassCastException.
     */
    public AppleIdBindResPB fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case TAG_TOKEN:
                this.token = ((String) fieldValue);
                break;
            case TAG_EXTINFOS:
                this.extInfos = ((MapStringString) fieldValue);
                break;
            case TAG_SUCCESS:
                this.success = ((Boolean) fieldValue);
                break;
            case TAG_RESULTCODE:
                this.resultCode = ((String) fieldValue);
                break;
            case TAG_RESULTMESSAGE:
                this.resultMessage = ((String) fieldValue);
        }
        return this;
    }

    public int hashCode() {
        // A cached 0 means the hash is not yet computed. Each field's hash (0 when null) joins the
        // total, which is multiplied by 37 before the next field. Example: with only success =
        // false set, Boolean.FALSE hashes to 1237, giving 1237*37*37 = 1693453. With every field
        // null the result is 0 and is recomputed on each call.
        int j = this.hashCode;
        if (j == 0) {
            int k;
            if (this.token != null) {
                j = this.token.hashCode();
            } else {
                j = 0;
            }

            j *= 37;
            if (this.extInfos != null) {
                k = this.extInfos.hashCode();
            } else {
                k = 0;
            }
            k = (j + k) * 37;
            if (this.success != null) {
                j = this.success.hashCode();
            } else {
                j = 0;
            }

            j = (k + j) * 37;
            if (this.resultCode != null) {
                k = this.resultCode.hashCode();
            } else {
                k = 0;
            }

            k = (j + k) * 37;
            if (this.resultMessage != null) {
                j = this.resultMessage.hashCode();
            } else {
                j = 0;
            }

            j += k;
            this.hashCode = j;
        }

        return j;
    }
}
