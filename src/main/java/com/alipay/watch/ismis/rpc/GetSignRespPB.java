/*
 * Carries the signature reply as a Wire Message with five tagged fields: request id, code,
 * message, sign and timeout. SignatureClient reads these fields after the remote call and copies
 * sign and timeout only when code is 0. code and timeout are Integer boxes, so either may be null,
 * and unboxing a null one throws NullPointerException. fillTagValue, equals and hashCode follow
 * the same pattern as the request message, extended to tags 1 to 5.
 */
package com.alipay.watch.ismis.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 获得签名返回
 */
public final class GetSignRespPB extends Message {

    //request_id TAG
    public static final int TAG_REQUESTID = 1;

    //Code TAG, 返回码, 0: 成功, 非0: 错误码
    public static final int TAG_CODE = 2;

    //提示信息 TAG
    public static final int TAG_MSG = 3;

    //签名 TAG
    public static final int TAG_SIGN = 4;

    //过期时间 TAG
    public static final int TAG_TIMEOUT = 5;

    /**
     * 请求ID
     */
    @n(tag = TAG_REQUESTID, type = Datatype.INT64)
    public Long requestId;

    /**
     * 返回码, 0: 成功, 非0: 错误码
     */
    @n(tag = TAG_CODE, type = Datatype.INT32)
    public Integer code;

    /**
     * 提示信息
     */
    @n(tag = TAG_MSG, type = Datatype.STRING)
    public String msg;

    /**
     * 签名
     */
    @n(tag = TAG_SIGN, type = Datatype.STRING)
    public String sign;

    /**
     * 过期时间
     */
    @n(tag = TAG_TIMEOUT, type = Datatype.INT32)
    public Integer timeout;


    /**
     * Leaves every field null.
     */
    public GetSignRespPB() {
        super();
    }

    public GetSignRespPB(GetSignRespPB another) {
        super(another);
        // A null source leaves all five fields null instead of throwing.
        if (another == null) return;
        requestId = another.requestId;
        code = another.code;
        msg = another.msg;
        sign = another.sign;
        timeout = another.timeout;
    }

    public static final Long DEFAULT_REQUESTID = 0L;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";
    public static final String DEFAULT_SIGN = "";
    /**
     * Reuses DEFAULT_CODE, so both defaults are 0, and changing DEFAULT_CODE also changes
     * DEFAULT_TIMEOUT.
     */
    public static final Integer DEFAULT_TIMEOUT = DEFAULT_CODE;

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit; null and other types fail the instanceof check.
        if (obj == this) return true;
        if (!(obj instanceof GetSignRespPB)) return false;
        GetSignRespPB another = (GetSignRespPB) obj;
        // All five fields must match, including requestId and timeout.
        return equals(requestId, another.requestId)
                && equals(code, another.code)
                && equals(msg, another.msg)
                && equals(sign, another.sign)
                && equals(timeout, another.timeout)
                ;
    }

    /**
     * Sets the field for the tag and returns this; a mismatched value type throws
     * ClassCastException, and null clears the field.
     */
    public GetSignRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_REQUESTID:
                requestId = (Long) value;
                break;
            case TAG_CODE:
                code = (Integer) value;
                break;
            case TAG_MSG:
                msg = (String) value;
                break;
            case TAG_SIGN:
                sign = (String) value;
                break;
            case TAG_TIMEOUT:
                timeout = (Integer) value;
                break;
            // Unknown tags change nothing.
            default:
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; an all-null message hashes to 0 and is
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Five terms folded with factor 37, with null counting as 0: requestId 1L and the rest
            // null gives 37^4 = 1874161.
            result = ((((((requestId != null ? requestId.hashCode() : 0) * 37
                    + (code != null ? code.hashCode() : 0)) * 37
                    + (msg != null ? msg.hashCode() : 0)) * 37
                    + (sign != null ? sign.hashCode() : 0)) * 37
                    + (timeout != null ? timeout.hashCode() : 0)))
                    ;
            // Cached for later calls, so set the fields before the first hash.
            hashCode = result;
        }
        return result;
    }
}
