/*
 * Holds a pull reply under tags 1 to 7: a success flag, a result code and message, a maximum
 * count, a quiet period, an instruction type and an instruction parameter map. The map field is
 * this package's MapStringString, itself a list of key/value entries, so a reply nests three
 * message levels. Instances are filled by copy or by fillTagValue, and equality and the cached
 * hash cover all seven fields.
 */
package com.alipay.mobilesecurity.core.model.lossprevent;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class LossPreventPullResPB extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final Integer DEFAULT_MAXTIMES = 0;
    public static final Long DEFAULT_QUIETPERIOD = 0L;
    public static final String DEFAULT_INSTRUCTTYPE = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_MAXTIMES = 4;
    public static final int TAG_QUIETPERIOD = 5;
    public static final int TAG_INSTRUCTTYPE = 6;
    /**
     * Tag 7 is the only tag with no DEFAULT constant, and its field is a message rather than a
     * scalar.
     */
    public static final int TAG_INSTRUCTPARAM = 7;
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;
    @n(tag = 4, type = Message.Datatype.INT32)
    public Integer maxTimes;
    @n(tag = 5, type = Message.Datatype.INT64)
    public Long quietPeriod;
    @n(tag = 6, type = Message.Datatype.STRING)
    public String instructType;
    @n(tag = 7)
    public MapStringString instructParam;

    /**
     * A null builder leaves all fields null. Otherwise instructParam is assigned by reference, so
     * the new reply and builder share one map object and its entries.
     */
    public LossPreventPullResPB(LossPreventPullResPB builder) {
        super(builder);
        if (builder != null) {
            success = builder.success;
            resultCode = builder.resultCode;
            message = builder.message;
            maxTimes = builder.maxTimes;
            quietPeriod = builder.quietPeriod;
            instructType = builder.instructType;
            instructParam = builder.instructParam;
            return;
        }
    }

    public LossPreventPullResPB() {}

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof LossPreventPullResPB)) {
            LossPreventPullResPB other = (LossPreventPullResPB)obj;
            return (equals(success, other.success)) && (equals(resultCode, other.resultCode)) && (equals(message, other.message)) && (equals(maxTimes, other.maxTimes)) && (equals(quietPeriod, other.quietPeriod)) && (equals(instructType, other.instructType)) && (equals(instructParam, other.instructParam));
        }
        return false;
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (maxTimes != null ? maxTimes.hashCode() : 0);
            // A quietPeriod of 0L and a null one both add 0 here, so the hash alone cannot tell
            // them apart.
            result = result * 37 + (quietPeriod != null ? quietPeriod.hashCode() : 0);
            result = result * 37 + (instructType != null ? instructType.hashCode() : 0);
            // Delegates to MapStringString.hashCode, which caches its own nonzero result, so
            // repeated hashing of the reply reuses it.
            result = result * 37 + (instructParam != null ? instructParam.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tag 7 expects a MapStringString. Values for the other tags must match the boxed type of
     * their field or the cast throws ClassCastException, and unknown tags are ignored.
     */
    public LossPreventPullResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = ((Boolean)value);
                break;
            case TAG_RESULTCODE:
                resultCode = ((String)value);
                break;
            case TAG_MESSAGE:
                message = ((String)value);
                break;
            case TAG_MAXTIMES:
                maxTimes = ((Integer)value);
                break;
            case TAG_QUIETPERIOD:
                quietPeriod = ((Long)value);
                break;
            case TAG_INSTRUCTTYPE:
                instructType = ((String)value);
                break;
            case TAG_INSTRUCTPARAM:
                instructParam = ((MapStringString)value);
                break;
        }
        return this;
    }
}
