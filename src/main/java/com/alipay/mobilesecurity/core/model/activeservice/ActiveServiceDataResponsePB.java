/*
 * Carries the reply to a report as a Wire message with three nullable fields: a success flag, a
 * result code and a message. fillTagValue fills one field per tag and equals compares all three.
 * hashCode combines the three fields and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.activeservice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class ActiveServiceDataResponsePB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;

    public ActiveServiceDataResponsePB() {
    }

    /**
     * Copies the three field references; a null source leaves all of them null.
     */
    public ActiveServiceDataResponsePB(ActiveServiceDataResponsePB activeServiceDataResponsePB) {
        super(activeServiceDataResponsePB);
        if (activeServiceDataResponsePB == null) {
            return;
        }
        this.success = activeServiceDataResponsePB.success;
        this.resultCode = activeServiceDataResponsePB.resultCode;
        this.message = activeServiceDataResponsePB.message;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ActiveServiceDataResponsePB)) {
            return false;
        }
        ActiveServiceDataResponsePB activeServiceDataResponsePB = (ActiveServiceDataResponsePB) obj;
        return equals(this.success, activeServiceDataResponsePB.success) && equals(this.resultCode, activeServiceDataResponsePB.resultCode) && equals(this.message, activeServiceDataResponsePB.message);
    }

    /**
     * The nested ifs act as a switch on tag: 1 sets success, 2 sets resultCode and 3 sets message.
     * Any other tag is ignored, and this is returned either way.
     */
    public ActiveServiceDataResponsePB fillTagValue(int tag, Object value) {
        if (tag != TAG_SUCCESS) {
            if (tag != TAG_RESULTCODE) {
                if (tag == TAG_MESSAGE) {
                    this.message = (String) value;
                }
            } else {
                this.resultCode = (String) value;
            }
        } else {
            this.success = (Boolean) value;
        }
        return this;
    }

    /**
     * With success true and the other fields null, Boolean.TRUE hashes to 1231 and times 37 twice
     * gives 1685239. A null success adds 0, while false adds 1237, so null and false hash
     * differently. A result of 0 is not kept as a cache hit and is recomputed on each call.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Boolean success = this.success;
        int lastHash = 0;
        int hashCode = (success != null ? success.hashCode() : 0) * 37;
        String resultCode = this.resultCode;
        int hashCode2 = (hashCode + (resultCode != null ? resultCode.hashCode() : 0)) * 37;
        String message = this.message;
        if (message != null) {
            lastHash = message.hashCode();
        }
        int result = hashCode2 + lastHash;
        this.hashCode = result;
        return result;
    }
}
