/*
 * Wire response message with a MapStringString of extra info, a success flag and a result code and
 * message. Fields are set by tag through fillTagValue or copied wholesale by the copy constructor.
 * equals checks all four fields, and hashCode combines them in tag order 1 to 4, caching the
 * result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.apple;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AppleIdUnbindResPB extends Message {

    /**
     * Published defaults. The fields start as null and are not set to these by the constructors.
     */
    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTMESSAGE = "";

    public static final Boolean DEFAULT_SUCCESS = false;

    /**
     * Tag numbers used by fillTagValue and the field annotations.
     */
    public static final int TAG_EXTINFOS = 1;

    public static final int TAG_RESULTCODE = 3;

    public static final int TAG_RESULTMESSAGE = 4;

    public static final int TAG_SUCCESS = 2;

    @n(tag = 1)
    public MapStringString extInfos;

    @n(tag = 3, type = Datatype.STRING)
    public String resultCode;

    @n(tag = 4, type = Datatype.STRING)
    public String resultMessage;

    @n(tag = 2, type = Datatype.BOOL)
    public Boolean success;

    public AppleIdUnbindResPB() {
    }

    /**
     * Copies all four fields, or none when source is null. extInfos is the same object in the copy
     * and the source.
     */
    public AppleIdUnbindResPB(AppleIdUnbindResPB source) {
        super(source);
        if (source == null) {
            return;
        }
        this.extInfos = source.extInfos;
        this.success = source.success;
        this.resultCode = source.resultCode;
        this.resultMessage = source.resultMessage;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof AppleIdUnbindResPB)) {
            AppleIdUnbindResPB pb = (AppleIdUnbindResPB) obj;
            // True only when extInfos, success, resultCode and resultMessage all match under the
            // inherited two-argument equals.
            return !equals(this.extInfos, pb.extInfos) || !equals(this.success, pb.success) || !equals(this.resultCode, pb.resultCode)
                    || !equals(this.resultMessage, pb.resultMessage) ? false : true;

        }
        return false;
    }

    /**
     * Sets the field for the given tag and returns this. Unknown tags are ignored, and a wrong
     * value type throws ClassCastException.
     */
    public AppleIdUnbindResPB fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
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
        // A cached 0 means the hash is not computed yet. Example: with only success = true set,
        // 1231 enters second and is multiplied by 37 twice, giving 1685239. With every field null
        // the result is 0 and is recomputed each call.
        int j = this.hashCode;
        if (j == 0) {
            int k;
            if (this.extInfos != null) {
                j = this.extInfos.hashCode();
            } else {
                j = 0;
            }
            j *= 37;
            if (this.success != null) {
                k = this.success.hashCode();
            } else {
                k = 0;
            }

            k = (j + k) * 37;
            if (this.resultCode != null) {
                j = this.resultCode.hashCode();
            } else {
                j = 0;
            }
            j = (k + j) * 37;
            if (this.resultMessage != null) {
                k = this.resultMessage.hashCode();
            } else {
                k = 0;
            }
            j += k;
            this.hashCode = j;
        }

        return j;
    }
}
