/*
 * Models the response as a Wire protobuf message. It holds a Boolean success flag, a result code
 * and message, an operator type string, three Long timeouts, an app secret string and a
 * MapStringString of extra response data. fillTagValue sets one field by tag and returns this, and
 * the copy constructor, equals and hashCode each cover the same nine fields in tag order.
 */
package com.alipay.mobilesecurity.common.service.model.carrier;

import com.alipay.mobilesecurity.core.model.carrier.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class CheckAvailableResultPB extends Message {

    /**
     * This class does not apply the default constants, so success and every other field stay null
     * until set.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_CARRIEROPERATORTYPE = "";
    /**
     * The task timeout default is 10000 and the connection timeout default is 5000.
     * DEFAULT_READTIMEOUT refers to the same Long object as DEFAULT_CONNECTIONTIMEOUT, so both are
     * 5000.
     */
    public static final Long DEFAULT_CARRIERTASKTIMEOUT = 10000L;
    public static final Long DEFAULT_CONNECTIONTIMEOUT = 5000L;
    public static final Long DEFAULT_READTIMEOUT = DEFAULT_CONNECTIONTIMEOUT;
    public static final String DEFAULT_APPSECRET = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_CARRIEROPERATORTYPE = 4;
    public static final int TAG_CARRIERTASKTIMEOUT = 5;
    public static final int TAG_CONNECTIONTIMEOUT = 6;
    public static final int TAG_READTIMEOUT = 7;
    public static final int TAG_APPSECRET = 8;
    public static final int TAG_EXTRESP = 9;
    @n(tag = TAG_SUCCESS,type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = TAG_RESULTCODE,type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = TAG_MESSAGE,type = Message.Datatype.STRING)
    public String message;
    @n(tag = TAG_CARRIEROPERATORTYPE,type = Message.Datatype.STRING)
    public String carrierOperatorType;
    /**
     * Timeouts are encoded as INT64 and held as boxed Long, so an unset field is null rather than
     * 0.
     */
    @n(tag = TAG_CARRIERTASKTIMEOUT,type = Message.Datatype.INT64)
    public Long carrierTaskTimeout;
    @n(tag = TAG_CONNECTIONTIMEOUT,type = Message.Datatype.INT64)
    public Long connectionTimeout;
    @n(tag = TAG_READTIMEOUT,type = Message.Datatype.INT64)
    public Long readTimeout;
    @n(tag = TAG_APPSECRET,type = Message.Datatype.STRING)
    public String appSecret;
    @n(tag = TAG_EXTRESP)
    public MapStringString extResp;

    public CheckAvailableResultPB() {
    }

    /**
     * Copies field references after handing the source to the Message constructor. A null source
     * leaves all fields null, and extResp refers to the same map object as the source's.
     */
    public CheckAvailableResultPB(CheckAvailableResultPB checkAvailableResultPB) {
        super(checkAvailableResultPB);
        if(checkAvailableResultPB == null) {
            return;
        } else {
            this.success = checkAvailableResultPB.success;
            this.resultCode = checkAvailableResultPB.resultCode;
            this.message = checkAvailableResultPB.message;
            this.carrierOperatorType = checkAvailableResultPB.carrierOperatorType;
            this.carrierTaskTimeout = checkAvailableResultPB.carrierTaskTimeout;
            this.connectionTimeout = checkAvailableResultPB.connectionTimeout;
            this.readTimeout = checkAvailableResultPB.readTimeout;
            this.appSecret = checkAvailableResultPB.appSecret;
            this.extResp = checkAvailableResultPB.extResp;
        }
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof CheckAvailableResultPB)) {
            return false;
        } else {
            CheckAvailableResultPB checkAvailableResultPB = (CheckAvailableResultPB) o;
            // Compares the nine fields in tag order with Message's two-argument equals and stops
            // at the first difference.
            return !this.equals(this.success, checkAvailableResultPB.success) ? false : (!this.equals(this.resultCode, checkAvailableResultPB.resultCode) ? false : (!this.equals(this.message, checkAvailableResultPB.message) ? false : (!this.equals(this.carrierOperatorType, checkAvailableResultPB.carrierOperatorType) ? false : (!this.equals(this.carrierTaskTimeout, checkAvailableResultPB.carrierTaskTimeout) ? false : (!this.equals(this.connectionTimeout, checkAvailableResultPB.connectionTimeout) ? false : (!this.equals(this.readTimeout, checkAvailableResultPB.readTimeout) ? false : (!this.equals(this.appSecret, checkAvailableResultPB.appSecret) ? false : this.equals(this.extResp, checkAvailableResultPB.extResp))))))));
        }
    }

    /**
     * Sets the field for a known tag, ignores any other tag, and returns this. A value of the
     * wrong boxed type, such as an Integer for a timeout tag, fails the cast with
     * ClassCastException.
     */
    public CheckAvailableResultPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_SUCCESS:
                this.success = (Boolean)value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String)value;
                break;
            case TAG_MESSAGE:
                this.message = (String)value;
                break;
            case TAG_CARRIEROPERATORTYPE:
                this.carrierOperatorType = (String)value;
                break;
            case TAG_CARRIERTASKTIMEOUT:
                this.carrierTaskTimeout = (Long)value;
                break;
            case TAG_CONNECTIONTIMEOUT:
                this.connectionTimeout = (Long)value;
                break;
            case TAG_READTIMEOUT:
                this.readTimeout = (Long)value;
                break;
            case TAG_APPSECRET:
                this.appSecret = (String)value;
                break;
            case TAG_EXTRESP:
                this.extResp = (MapStringString)value;
        }

        return this;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 as the not-yet-computed
        // marker. A hash of 0 is recomputed on each call, and changes made after caching are not
        // seen.
        int result = this.hashCode;
        if(result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With only readTimeout = 5000L set, its Long hash is 5000, appSecret then gives
            // 5000*37 = 185000, and extResp gives 185000*37 = 6845000.
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
            result = result * 37 + (this.carrierOperatorType != null ? this.carrierOperatorType.hashCode() : 0);
            result = result * 37 + (this.carrierTaskTimeout != null ? this.carrierTaskTimeout.hashCode() : 0);
            result = result * 37 + (this.connectionTimeout != null ? this.connectionTimeout.hashCode() : 0);
            result = result * 37 + (this.readTimeout != null ? this.readTimeout.hashCode() : 0);
            result = result * 37 + (this.appSecret != null ? this.appSecret.hashCode() : 0);
            result = result * 37 + (this.extResp != null ? this.extResp.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
