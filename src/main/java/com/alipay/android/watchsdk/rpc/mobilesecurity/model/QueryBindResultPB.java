/*
 * A response message holding a success flag, three strings (result code, message and status) and
 * three nested messages for key factor, bound user and device info. Instances are built empty,
 * copied from another instance, or filled one field at a time by numeric tag. Equality compares
 * all seven fields, and the hash combines them in the same tag order and caches the result.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class QueryBindResultPB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_STATUS = "";
    public static final int TAG_BINDUSERINFO = 6;
    public static final int TAG_DEVICEINFO = 7;
    public static final int TAG_KEYFACTOR = 5;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_STATUS = 4;
    public static final int TAG_SUCCESS = 1;

    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;

    @n(tag = 4, type = Message.Datatype.STRING)
    public String status;

    @n(tag = 5)
    public KeyFactorPB keyFactor;

    @n(tag = 6)
    public BindUserInfoPB bindUserInfo;

    @n(tag = 7)
    public DeviceInfoPB deviceInfo;

    public QueryBindResultPB() {
        super();
    }

    /**
     * Copies all seven fields from the given instance, and a null argument leaves every field
     * null. The nested messages are shared by reference, not cloned, so a change inside one shows
     * through both copies.
     */
    public QueryBindResultPB(QueryBindResultPB queryBindResultPB) {
        super(queryBindResultPB);
        if (queryBindResultPB != null) {
            this.success = queryBindResultPB.success;
            this.resultCode = queryBindResultPB.resultCode;
            this.message = queryBindResultPB.message;
            this.status = queryBindResultPB.status;
            this.keyFactor = queryBindResultPB.keyFactor;
            this.bindUserInfo = queryBindResultPB.bindUserInfo;
            this.deviceInfo = queryBindResultPB.deviceInfo;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryBindResultPB)) {
            return false;
        }
        QueryBindResultPB queryBindResultPB = (QueryBindResultPB) obj;
        // Returns false at the first field pair that differs, checking in tag order from success
        // to deviceInfo.
        if (!equals(this.success, queryBindResultPB.success) || !equals(this.resultCode, queryBindResultPB.resultCode) || !equals(this.message, queryBindResultPB.message) || !equals(this.status, queryBindResultPB.status) || !equals(this.keyFactor, queryBindResultPB.keyFactor) || !equals(this.bindUserInfo, queryBindResultPB.bindUserInfo) || !equals(this.deviceInfo, queryBindResultPB.deviceInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Stores value in the field for tags 1 to 7 and ignores any other tag. The value must match
     * the field's type, for example a String for tag 2 or a KeyFactorPB for tag 5, or the cast
     * throws ClassCastException. Returns this for chaining.
     */
    public QueryBindResultPB fillTagValue(int tag, Object value) {
        if (tag == TAG_SUCCESS) {
            this.success = (Boolean) value;
        } else if (tag == TAG_RESULTCODE) {
            this.resultCode = (String) value;
        } else if (tag == TAG_MESSAGE) {
            this.message = (String) value;
        } else if (tag == TAG_STATUS) {
            this.status = (String) value;
        } else if (tag == TAG_KEYFACTOR) {
            this.keyFactor = (KeyFactorPB) value;
        } else if (tag == TAG_BINDUSERINFO) {
            this.bindUserInfo = (BindUserInfoPB) value;
        } else if (tag == TAG_DEVICEINFO) {
            this.deviceInfo = (DeviceInfoPB) value;
        }
        return this;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Boolean success = this.success;
        int deviceInfoHash = 0;
        // In tag order, each field's hash is added to the running total, which is then multiplied
        // by 37, and a null field adds 0. For example, with only bindUserInfo set and hashing to
        // 2, the chain gives 2 * 37 = 74. With only deviceInfo set, the result is just its hash.
        int hashCode = (success != null ? success.hashCode() : 0) * 37;
        String resultCode = this.resultCode;
        int hashCode2 = ((hashCode + (resultCode != null ? resultCode.hashCode() : 0)) * 37) ;
        String message = this.message;
        int hashCode3 = (hashCode2 + (message != null ? message.hashCode() : 0)) * 37;
        String status = this.status;
        int hashCode4 = (hashCode3 + (status != null ? status.hashCode() : 0)) * 37;
        KeyFactorPB keyFactorPB = this.keyFactor;
        int hashCode5 = (hashCode4 + (keyFactorPB != null ? keyFactorPB.hashCode() : 0)) * 37;
        BindUserInfoPB bindUserInfoPB = this.bindUserInfo;
        int hashCode6 = (hashCode5 + (bindUserInfoPB != null ? bindUserInfoPB.hashCode() : 0)) * 37;
        DeviceInfoPB deviceInfoPB = this.deviceInfo;
        if (deviceInfoPB != null) {
            deviceInfoHash = deviceInfoPB.hashCode();
        }
        // deviceInfo is added last without a multiply, which closes the chain. A total of 0 leaves
        // the cache looking empty, so the whole sum is redone on the next call.
        int result = hashCode6 + deviceInfoHash;
        this.hashCode = result;
        return result;
    }
}
