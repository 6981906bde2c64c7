/*
 * Wire response message with a token string, a MapStringString of extra info, a success flag and a
 * result code and message. Fields are filled by tag through fillTagValue or copied by the copy
 * constructor. equals and hashCode both cover all five fields in tag order, and the hash is cached
 * in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.apple;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AppleAuthInitResPB extends Message {

    /**
     * Published defaults. The fields start as null, and nothing shown here assigns these values to
     * them.
     */
    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTMESSAGE = "";

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_TOKEN = "";

    /**
     * Tag numbers used by fillTagValue and by the field annotations.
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

    public AppleAuthInitResPB() {
    }

    /**
     * Copies all five fields, or none when source is null. extInfos is shared by reference with
     * the source rather than duplicated.
     */
    public AppleAuthInitResPB(AppleAuthInitResPB source) {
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
        if ((obj instanceof AppleAuthInitResPB)) {
            AppleAuthInitResPB pb = (AppleAuthInitResPB) obj;
            // Equal only when token, extInfos, success, resultCode and resultMessage all match
            // pairwise.
            return !equals(this.token, pb.token) || !equals(this.extInfos, pb.extInfos) || !equals(this.success, pb.success)
                    || !equals(this.resultCode, pb.resultCode) || !equals(this.resultMessage, pb.resultMessage) ? false : true;

        }
        return false;
    }

    /**
     * Assigns the field for the given tag and returns this for chaining. An unknown tag is
     * ignored, and a wrong value type throws ClassCastException.
     */
    public AppleAuthInitResPB fillTagValue(int tag, Object fieldValue) {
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
        // A cached 0 means the hash is not computed yet. Null fields add 0, and the total is
        // multiplied by 37 before each following field, in tag order. Example: with only success =
        // true set, Boolean.TRUE hashes to 1231, and the two later multiplications give 1231*37*37
        // = 1685239. With every field null the result stays 0 and is recomputed on each call.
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
            int i = (k + j) * 37;
            if (this.resultCode != null) {
                j = this.resultCode.hashCode();
            } else {
                j = 0;
            }
            j = (i + j) * 37;
            if (this.resultMessage != null) {
                i = this.resultMessage.hashCode();
            } else {
                i = 0;
            }
            j += i;
            this.hashCode = j;
        }
        return j;
    }
}
