/*
 * Holds a two-field result, a success flag and an error message, each tied to a tag; fields are
 * set directly or by tag through fillTagValue, and equals and a cached hashCode cover both.
 */
package com.alipay.mobilesecurity.core.model.account.device;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class DeviceIdResPbPB extends Message {
    public static final String DEFAULT_ERRORMSG = "";
    public static final int TAG_ERRORMSG = 2;
    public static final int TAG_SUCCESS = 1;
    public static final Boolean DEFAULT_SUCCESS = false;

    @n(
            tag = 1,
            type = Datatype.BOOL
    )
    public Boolean success;
    @n(
            tag = 2,
            type = Datatype.STRING
    )
    public String errorMsg;

    public DeviceIdResPbPB() {
    }

    /**
     * Shares the source's field references; a null source leaves both fields null.
     */
    public DeviceIdResPbPB(DeviceIdResPbPB source) {
        super((Message) source);
        if (source != null) {
            this.success = source.success;
            this.errorMsg = source.errorMsg;
        }

    }

    /**
     * Sets the field matching tag and returns this; an unknown tag changes nothing, and a
     * wrong-typed val throws ClassCastException.
     */
    public DeviceIdResPbPB fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) val;
                break;
            case TAG_ERRORMSG:
                this.errorMsg = (String) val;
        }

        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DeviceIdResPbPB)) {
            return false;
        } else {
            DeviceIdResPbPB o1 = (DeviceIdResPbPB) o;
            return this.equals(this.success, o1.success) && this.equals(this.errorMsg, o1.errorMsg);
        }
    }

    public int hashCode() {
        int result = this.hashCode;

        // Zero means not cached, so all-null fields rehash on each call. Example: success true and
        // errorMsg null give 1231 * 37 + 0 = 45547.
        if (result == 0) {
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.errorMsg != null ? this.errorMsg.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
