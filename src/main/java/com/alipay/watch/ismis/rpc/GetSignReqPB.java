/*
 * Carries the four fields of a signature request as a Wire Message, tagged 1 to 4. SignatureClient
 * sets the public fields directly, and fillTagValue does the same assignment keyed by tag number.
 * The TAG constants, the annotation tags and the switch cases must therefore stay in step.
 * Equality compares all four fields, and hashCode folds them with a factor of 37 and caches the
 * result in the inherited hashCode field.
 */
package com.alipay.watch.ismis.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 获得签名
 */
public final class GetSignReqPB extends Message {

    //request_id TAG
    public static final int TAG_REQUESTID = 1;
    //业务编号
    public static final int TAG_BIZNAME = 2;
    //子业务编号
    public static final int TAG_SUBBIZ = 3;
    //userid
    public static final int TAG_UID = 4;

    /**
     * 请求id
     */
    @n(tag = TAG_REQUESTID, type = Datatype.INT64)
    public Long requestId;

    /**
     * 业务编号
     */
    @n(tag = TAG_BIZNAME, type = Datatype.STRING)
    public String bizName;

    /**
     * 子业务编号
     */
    @n(tag = TAG_SUBBIZ, type = Datatype.STRING)
    public String subBiz;

    /**
     * userid
     */
    @n(tag = TAG_UID, type = Datatype.STRING)
    public String uid;

    /**
     * Leaves every field null.
     */
    public GetSignReqPB() {
        super();
    }

    public GetSignReqPB(GetSignReqPB another) {
        super(another);
        // A null source leaves all four fields null instead of throwing.
        if (another == null) return;
        requestId = another.requestId;
        bizName = another.bizName;
        subBiz = another.subBiz;
        uid = another.uid;
    }

    public static final Long DEFAULT_REQUESTID = 0L;
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_UID = "";

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit; null and other types fail the instanceof check and so are
        // unequal.
        if (obj == this) return true;
        if (!(obj instanceof GetSignReqPB)) return false;
        GetSignReqPB another = (GetSignReqPB) obj;
        // Equal only when all four fields match, requestId included, so two requests
        // SignatureClient builds in different milliseconds are never equal.
        return equals(requestId, another.requestId)
                && equals(bizName, another.bizName)
                && equals(subBiz, another.subBiz)
                && equals(uid, another.uid)
                ;
    }

    /**
     * Sets the field for the given tag and returns this for chaining; a value of the wrong type
     * throws ClassCastException, and null clears the field.
     */
    public GetSignReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_REQUESTID:
                requestId = (Long) value;
                break;
            case TAG_BIZNAME:
                bizName = (String) value;
                break;
            case TAG_SUBBIZ:
                subBiz = (String) value;
                break;
            case TAG_UID:
                uid = (String) value;
                break;
            // Unknown tags reach here and change nothing.
            default:
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a message whose hash really is 0, such as one with every
        // field null, is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Each field adds its own hash, or 0 when null, and is then carried forward by a
            // factor of 37: with requestId 1L and the rest null, ((1*37+0)*37+0)*37+0 = 50653.
            result = ((((requestId != null ? requestId.hashCode() : 0) * 37
                    + (bizName != null ? bizName.hashCode() : 0)) * 37
                    + (subBiz != null ? subBiz.hashCode() : 0)) * 37
                    + (uid != null ? uid.hashCode() : 0))
                    ;
            // The cached value is reused afterwards, so fields changed after the first call are
            // not reflected; set fields before hashing.
            hashCode = result;
        }
        return result;
    }
}
