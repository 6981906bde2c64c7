/*
 * Wraps one DeviceInfoPB under tag 1 as a Wire message. Equality and hash both delegate to that
 * nested message, so two requests match when their device infos match field by field.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class GenerateTokenReqPB extends Message {

    public static final int TAG_DEVICEINFO = 1;
    @n(tag = 1)
    public DeviceInfoPB deviceInfo;

    public GenerateTokenReqPB() {
    }

    /**
     * The copy shares the source's DeviceInfoPB instance rather than cloning it.
     */
    public GenerateTokenReqPB(GenerateTokenReqPB generateTokenReqPB) {
        super(generateTokenReqPB);
        if (generateTokenReqPB == null) {
            return;
        }
        this.deviceInfo = generateTokenReqPB.deviceInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenerateTokenReqPB)) {
            return false;
        }
        GenerateTokenReqPB generateTokenReqPB = (GenerateTokenReqPB) o;
        return equals(this.deviceInfo, generateTokenReqPB.deviceInfo);
    }

    public GenerateTokenReqPB fillTagValue(int tag, Object value) {
        // Any tag other than 1 is ignored; a value that is not a DeviceInfoPB throws
        // ClassCastException.
        if (tag == TAG_DEVICEINFO) {
            this.deviceInfo = (DeviceInfoPB) value;
        }
        return this;
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            // Reuses DeviceInfoPB's own cached hash, so neither cache is refreshed by a later
            // change to the nested fields; set them before hashing.
            hashCode = deviceInfo != null ? deviceInfo.hashCode() : 0;
        }
        return hashCode;
    }
}
