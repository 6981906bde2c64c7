/*
 * Builds a bind preparation request as a Wire message from an operation mode, a token, a nested
 * DeviceInfoPB and a version. Fields are set by copy or through fillTagValue. equals and hashCode
 * use all four fields, and the nested one goes through its own equals and hashCode.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class PrepareBindReqPB extends Message {
    public static final String DEFAULT_OPERATIONMODE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_VERSION = "";
    public static final int TAG_OPERATIONMODE = 1;
    public static final int TAG_TOKEN = 2;
    public static final int TAG_DEVICEINFO = 3;
    /**
     * Tags jump from 3 to 7, and fillTagValue has no case for 4 to 6, so those tags change
     * nothing.
     */
    public static final int TAG_VERSION = 7;
    @n(tag = 1, type = Datatype.STRING)
    public String operationMode;
    @n(tag = 2, type = Datatype.STRING)
    public String token;
    @n(tag = 3)
    public DeviceInfoPB deviceInfo;
    @n(tag = 7, type = Datatype.STRING)
    public String version;

    public PrepareBindReqPB(PrepareBindReqPB builder) {
        super(builder);
        if (builder != null) {
            this.operationMode = builder.operationMode;
            this.token = builder.token;
            // Only the reference is assigned, so the copy and builder share one DeviceInfoPB
            // object.
            this.deviceInfo = builder.deviceInfo;
            this.version = builder.version;
        }
    }

    public PrepareBindReqPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrepareBindReqPB)) {
            return false;
        }
        PrepareBindReqPB other = (PrepareBindReqPB) obj;
        return equals(this.operationMode, other.operationMode) && equals(this.token, other.token)
                && equals(this.deviceInfo, other.deviceInfo) && equals(this.version, other.version);
    }

    public PrepareBindReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_OPERATIONMODE:
                this.operationMode = (String) value;
                break;
            case TAG_TOKEN:
                this.token = (String) value;
                break;
            case TAG_DEVICEINFO:
                // value must be a DeviceInfoPB, or the cast throws ClassCastException.
                this.deviceInfo = (DeviceInfoPB) value;
                break;
            case TAG_VERSION:
                this.version = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Folds as ((operationMode * 37 + token) * 37 + deviceInfo) * 37 + version, with null as
        // 0. Once a non-zero result is cached, later changes inside the shared DeviceInfoPB are
        // not reflected.
        int result = 0;
        int cached = this.hashCode;
        if (cached == 0) {
            int hashCode = (this.operationMode != null ? this.operationMode.hashCode() : 0) * 37;
            int hashCode2 = ((this.token != null ? this.token.hashCode() : 0) + hashCode) * 37;
            if (this.deviceInfo != null) {
                result = this.deviceInfo.hashCode();
            }
            result = (((result + hashCode2) * 37) + (this.version != null ? this.version.hashCode() : 0));
            this.hashCode = result;
        } else {
            result = cached;
        }
        return result;
    }
}
