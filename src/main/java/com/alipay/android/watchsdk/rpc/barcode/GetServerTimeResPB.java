/*
 * Holds a Wire protobuf reply for a server-time request: a success flag, a result code, a message
 * and the server time as a string. A decoder fills the fields one at a time through fillTagValue,
 * and the copy constructor gives a field-by-field copy. equals compares all four fields, and
 * hashCode mixes the same four, so equal messages hash alike. The hash is cached in the inherited
 * hashCode field after the first call.
 */
package com.alipay.android.watchsdk.rpc.barcode;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class GetServerTimeResPB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_SERVERTIME = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_SERVERTIME = 4;
    public static final Boolean DEFAULT_SUCCESS = false;
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String serverTime;

    public GetServerTimeResPB() {
    }

    /**
     * A null source leaves every field null. Otherwise the four references are copied as they are,
     * so the copy shares the same Boolean and String objects.
     */
    public GetServerTimeResPB(GetServerTimeResPB obj) {
        super(obj);
        if (obj != null) {
            this.success = obj.success;
            this.resultCode = obj.resultCode;
            this.message = obj.message;
            this.serverTime = obj.serverTime;
        }
    }

    // Assigns a decoded field value by its proto tag.
    public GetServerTimeResPB fillTagValue(int tag, Object value) {
        // A tag outside 1 to 4 is ignored. A value of the wrong type throws ClassCastException.
        // The method returns this so calls can be chained.
        if (tag == TAG_SUCCESS) {
            this.success = (Boolean) value;
        } else if (tag == TAG_RESULTCODE) {
            this.resultCode = (String) value;
        } else if (tag == TAG_MESSAGE) {
            this.message = (String) value;
        } else if (tag == TAG_SERVERTIME) {
            this.serverTime = (String) value;
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetServerTimeResPB)) {
            return false;
        }
        GetServerTimeResPB getServerTimeResPB = (GetServerTimeResPB) obj;
        return equals(this.success, getServerTimeResPB.success) && equals(this.resultCode, getServerTimeResPB.resultCode) && equals(this.message, getServerTimeResPB.message) && equals(this.serverTime, getServerTimeResPB.serverTime);
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        // Zero means no hash has been stored yet, so a message whose true hash is 0 is recomputed
        // on every call. The cache is never cleared, so fields should not change after the first
        // call.
        if (cached != 0) {
            return cached;
        }
        Boolean success = this.success;
        // Each field is added and then multiplied by 37, and a null field counts as 0. For
        // example, with success true and the other fields null: 1231*37*37*37 = 62353843.
        int hashCode = (success != null ? success.hashCode() : 0) * 37;
        String resultCode = this.resultCode;
        int hashCode2 = (hashCode + (resultCode != null ? resultCode.hashCode() : 0)) * 37;
        String message = this.message;
        int hashCode3 = (hashCode2 + (message != null ? message.hashCode() : 0)) * 37;
        String serverTime = this.serverTime;
        int result = hashCode3 + (serverTime != null ? serverTime.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
