/*
 * Holds a pull request of five string identifiers, an int64 period, two int32 counters and an
 * int64 timestamp, each tied to a tag from 1 to 9. Fields arrive either from another instance
 * through the copy constructor or one tag at a time via fillTagValue. equals and hashCode walk all
 * nine fields in tag order, and the hash is cached in the inherited hashCode field after the first
 * nonzero result.
 */
package com.alipay.mobilesecurity.core.model.lossprevent;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class LossPreventPullReqPB extends Message {
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final Long DEFAULT_INACTIVEPERIOD = 0L;
    public static final Integer DEFAULT_REQUESTTIMES = 0;
    /**
     * Reuses DEFAULT_REQUESTTIMES, so this default is also 0. The reference works only because
     * that constant is declared, and therefore initialized, earlier in the class.
     */
    public static final Integer DEFAULT_FAILREQUESTTIMES = DEFAULT_REQUESTTIMES;
    /**
     * Likewise equals 0L by sharing DEFAULT_INACTIVEPERIOD, which is declared above it.
     */
    public static final Long DEFAULT_CURRENTTIMESTAMP = DEFAULT_INACTIVEPERIOD;
    public static final int TAG_USERID = 1;
    public static final int TAG_UTDID = 2;
    public static final int TAG_TID = 3;
    public static final int TAG_PRODUCTID = 4;
    public static final int TAG_PRODUCTVERSION = 5;
    public static final int TAG_INACTIVEPERIOD = 6;
    public static final int TAG_REQUESTTIMES = 7;
    public static final int TAG_FAILREQUESTTIMES = 8;
    public static final int TAG_CURRENTTIMESTAMP = 9;
    @n(tag = 1, type = Message.Datatype.STRING)
    public String userId;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String utdid;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String tid;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String productId;
    @n(tag = 5, type = Message.Datatype.STRING)
    public String productVersion;
    /**
     * This is a Long field, so a tag-6 value passed to fillTagValue must be a Long; an Integer
     * would fail the cast.
     */
    @n(tag = 6, type = Message.Datatype.INT64)
    public Long inActivePeriod;
    @n(tag = 7, type = Message.Datatype.INT32)
    public Integer requestTimes;
    @n(tag = 8, type = Message.Datatype.INT32)
    public Integer failRequestTimes;
    @n(tag = 9, type = Message.Datatype.INT64)
    public Long currentTimestamp;

    /**
     * Copies all nine fields from builder. A null builder leaves every field null.
     */
    public LossPreventPullReqPB(LossPreventPullReqPB builder) {
        super(builder);
        if (builder != null) {
            userId = builder.userId;
            utdid = builder.utdid;
            tid = builder.tid;
            productId = builder.productId;
            productVersion = builder.productVersion;
            inActivePeriod = builder.inActivePeriod;
            requestTimes = builder.requestTimes;
            failRequestTimes = builder.failRequestTimes;
            currentTimestamp = builder.currentTimestamp;
            return;
        }
    }

    public LossPreventPullReqPB() {}

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof LossPreventPullReqPB)) {
            LossPreventPullReqPB other = (LossPreventPullReqPB)obj;
            // Compares the nine fields in tag order and stops at the first pair that differs.
            return (equals(userId, other.userId)) && (equals(utdid, other.utdid)) && (equals(tid, other.tid)) && (equals(productId, other.productId)) && (equals(productVersion, other.productVersion)) && (equals(inActivePeriod, other.inActivePeriod)) && (equals(requestTimes, other.requestTimes)) && (equals(failRequestTimes, other.failRequestTimes)) && (equals(currentTimestamp, other.currentTimestamp));
        }
        return false;
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (utdid != null ? utdid.hashCode() : 0);
            result = result * 37 + (tid != null ? tid.hashCode() : 0);
            result = result * 37 + (productId != null ? productId.hashCode() : 0);
            result = result * 37 + (productVersion != null ? productVersion.hashCode() : 0);
            // Long.hashCode folds the value as (int)(v ^ (v >>> 32)), so an inActivePeriod of 0
            // adds the same 0 as a null one. Integer counters hash to their own value.
            result = result * 37 + (inActivePeriod != null ? inActivePeriod.hashCode() : 0);
            result = result * 37 + (requestTimes != null ? requestTimes.hashCode() : 0);
            result = result * 37 + (failRequestTimes != null ? failRequestTimes.hashCode() : 0);
            // Example: with only failRequestTimes = 2 set, the running result is 2 after that
            // field and 2*37 = 74 after the timestamp, because every other term is 0.
            result = result * 37 + (currentTimestamp != null ? currentTimestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each case casts to the field's exact boxed type. An unknown tag changes nothing, and the
     * method still returns this.
     */
    public LossPreventPullReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERID:
                userId = ((String)value);
                break;
            case TAG_UTDID:
                utdid = ((String)value);
                break;
            case TAG_TID:
                tid = ((String)value);
                break;
            case TAG_PRODUCTID:
                productId = ((String)value);
                break;
            case TAG_PRODUCTVERSION:
                productVersion = ((String)value);
                break;
            case TAG_INACTIVEPERIOD:
                inActivePeriod = ((Long)value);
                break;
            case TAG_REQUESTTIMES:
                requestTimes = ((Integer)value);
                break;
            case TAG_FAILREQUESTTIMES:
                failRequestTimes = ((Integer)value);
                break;
            case TAG_CURRENTTIMESTAMP:
                currentTimestamp = ((Long)value);
                break;
        }
        return this;
    }
}
