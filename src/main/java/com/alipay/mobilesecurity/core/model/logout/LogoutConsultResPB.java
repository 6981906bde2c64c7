/*
 * Holds a consult reply under tags 1 to 6: a success flag, a result code and message, a consult
 * code, and a title and message for the response. It is filled through the copy constructor or tag
 * by tag via fillTagValue, which returns this so calls can be chained. All six fields are compared
 * and hashed.
 */
package com.alipay.mobilesecurity.core.model.logout;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class LogoutConsultResPB extends Message {
    /**
     * These are the default values for each field. Neither constructor applies them, so an unset
     * field reads as null rather than as false or an empty string.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_CONSULTCODE = "";
    public static final String DEFAULT_RESTITLE = "";
    public static final String DEFAULT_RESMESSAGE = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_CONSULTCODE = 4;
    public static final int TAG_RESTITLE = 5;
    public static final int TAG_RESMESSAGE = 6;
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String consultCode;
    @n(tag = 5, type = Message.Datatype.STRING)
    public String resTitle;
    @n(tag = 6, type = Message.Datatype.STRING)
    public String resMessage;

    /**
     * Copies the six references from builder in declaration order. With a null builder, every
     * field of the instance stays null.
     */
    public LogoutConsultResPB(LogoutConsultResPB builder) {
        super(builder);
        if (builder != null) {
            success = builder.success;
            resultCode = builder.resultCode;
            message = builder.message;
            consultCode = builder.consultCode;
            resTitle = builder.resTitle;
            resMessage = builder.resMessage;
            return;
        }
    }

    public LogoutConsultResPB() {}

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof LogoutConsultResPB)) {
            LogoutConsultResPB other = (LogoutConsultResPB)obj;
            return (equals(success, other.success)) && (equals(resultCode, other.resultCode)) && (equals(message, other.message)) && (equals(consultCode, other.consultCode)) && (equals(resTitle, other.resTitle)) && (equals(resMessage, other.resMessage));
        }
        return false;
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A Boolean hashes to 1231 for true and 1237 for false. With success true and all
            // strings null, the result is 1231 multiplied by 37 five times, wrapping on int
            // overflow.
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (consultCode != null ? consultCode.hashCode() : 0);
            result = result * 37 + (resTitle != null ? resTitle.hashCode() : 0);
            result = result * 37 + (resMessage != null ? resMessage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Unknown tags fall through the switch with no effect. A value of the wrong type for its tag
     * throws ClassCastException before any field changes.
     */
    public LogoutConsultResPB fillTagValue(int tag, Object value) {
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
            case TAG_CONSULTCODE:
                consultCode = ((String)value);
                break;
            case TAG_RESTITLE:
                resTitle = ((String)value);
                break;
            case TAG_RESMESSAGE:
                resMessage = ((String)value);
                break;
        }
        return this;
    }
}
