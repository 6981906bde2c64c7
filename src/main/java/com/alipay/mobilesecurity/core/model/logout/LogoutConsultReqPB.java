/*
 * Carries a request of four string fields, each tied to a tag from 1 to 4. Instances are built by
 * copying another instance or by calling fillTagValue once per tag, and equals and hashCode cover
 * all four fields in declaration order.
 */
package com.alipay.mobilesecurity.core.model.logout;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class LogoutConsultReqPB extends Message {
    public static final String DEFAULT_APDIDTOKEN = "";
    public static final String DEFAULT_ISOPENPRIVACYPROTECTION = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final int TAG_APDIDTOKEN = 1;
    public static final int TAG_ISOPENPRIVACYPROTECTION = 2;
    public static final int TAG_PLATFORM = 3;
    public static final int TAG_MOBILEMODEL = 4;
    @n(tag = 1, type = Message.Datatype.STRING)
    public String apdidToken;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String isOpenPrivacyProtection;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String platform;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String mobileModel;

    /**
     * A null builder produces an instance whose four fields are all null; otherwise the string
     * references are copied as they are.
     */
    public LogoutConsultReqPB(LogoutConsultReqPB builder) {
        super(builder);
        if (builder != null) {
            apdidToken = builder.apdidToken;
            isOpenPrivacyProtection = builder.isOpenPrivacyProtection;
            platform = builder.platform;
            mobileModel = builder.mobileModel;
            return;
        }
    }

    public LogoutConsultReqPB() {}

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof LogoutConsultReqPB)) {
            // Stops at the first field pair that differs, comparing each pair with the inherited
            // two-argument equals.
            LogoutConsultReqPB other = (LogoutConsultReqPB)obj;
            return (equals(apdidToken, other.apdidToken)) && (equals(isOpenPrivacyProtection, other.isOpenPrivacyProtection)) && (equals(platform, other.platform)) && (equals(mobileModel, other.mobileModel));
        }
        return false;
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: with only platform set to "a" (hash 97) and the rest null, the
            // result goes 0, 0, 97, then 97*37 = 3589. That value is stored and returned on later
            // calls.
            result = (apdidToken != null ? apdidToken.hashCode() : 0);
            result = result * 37 + (isOpenPrivacyProtection != null ? isOpenPrivacyProtection.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            result = result * 37 + (mobileModel != null ? mobileModel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Every known tag casts value to String, so a non-String value throws ClassCastException. A
     * tag outside 1 to 4 is ignored, and the instance is returned unchanged.
     */
    public LogoutConsultReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_APDIDTOKEN:
                apdidToken = ((String)value);
                break;
            case TAG_ISOPENPRIVACYPROTECTION:
                isOpenPrivacyProtection = ((String)value);
                break;
            case TAG_PLATFORM:
                platform = ((String)value);
                break;
            case TAG_MOBILEMODEL:
                mobileModel = ((String)value);
                break;
        }
        return this;
    }
}
