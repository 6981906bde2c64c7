/*
 * Request message with fourteen fields: twelve strings such as page, resourceCode, productId and
 * productVersion, plus the two MapStringString fields features and extParams. The fields are
 * declared in no particular order, but equals, hashCode and the copy constructor all walk them in
 * tag order 1 to 14, and fillTagValue sets one field per decoded tag. A new field must be added to
 * the TAG_ constants, the annotated fields, fillTagValue, equals, hashCode and the copy
 * constructor together, or decoding, comparison and copying fall out of step.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class DeliverBeforeLoginRecommendReqPB extends Message {
    /**
     * Every string default is empty; unset fields on the object are still null, and none of these
     * constants is read anywhere in this class.
     */
    public static final String DEFAULT_PAGE = "";
    public static final String DEFAULT_RESOURCECODE = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_UMIDTOKEN = "";
    public static final String DEFAULT_UMID = "";
    public static final String DEFAULT_USERID = "";
    /**
     * Each TAG_ value must equal the tag in the matching field's annotation, since fillTagValue
     * dispatches on these constants.
     */
    public static final int TAG_USERID = 12;
    public static final int TAG_TID = 9;
    public static final int TAG_PAGE = 1;
    public static final int TAG_PRODUCTVERSION = 4;
    public static final int TAG_RESOURCECODE = 2;
    public static final int TAG_IMEI = 7;
    public static final int TAG_IMSI = 8;
    public static final int TAG_APDID = 5;
    public static final int TAG_UMIDTOKEN = 10;
    public static final int TAG_UTDID = 6;
    public static final int TAG_UMID = 11;
    public static final int TAG_FEATURES = 13;
    public static final int TAG_EXTPARAMS = 14;
    public static final int TAG_PRODUCTID = 3;

    @n(tag = 5, type = Message.Datatype.STRING)
    public String apdid;
    @n(tag = 7, type = Message.Datatype.STRING)
    public String imei;
    @n(tag = 8, type = Message.Datatype.STRING)
    public String imsi;
    @n(tag = 14)
    public MapStringString extParams;
    @n(tag = 1, type = Message.Datatype.STRING)
    public String page;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String productId;
    @n(tag = 13)
    public MapStringString features;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resourceCode;
    @n(tag = 9, type = Message.Datatype.STRING)
    public String tid;
    @n(tag = 6, type = Message.Datatype.STRING)
    public String utdid;
    @n(tag = 10, type = Message.Datatype.STRING)
    public String umidToken;
    @n(tag = 11, type = Message.Datatype.STRING)
    public String umid;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String productVersion;
    @n(tag = 12, type = Message.Datatype.STRING)
    public String userId;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeliverBeforeLoginRecommendReqPB)) {
            return false;
        }
        DeliverBeforeLoginRecommendReqPB obj = (DeliverBeforeLoginRecommendReqPB) o;
        // Compares in tag order and stops at the first mismatch; features and extParams are
        // compared through MapStringString.equals, which looks only at their entries.
        return equals(this.page, obj.page)
                && equals(this.resourceCode, obj.resourceCode)
                && equals(this.productId, obj.productId)
                && equals(this.productVersion, obj.productVersion)
                && equals(this.apdid, obj.apdid)
                && equals(this.utdid, obj.utdid)
                && equals(this.imei, obj.imei)
                && equals(this.imsi, obj.imsi)
                && equals(this.tid, obj.tid)
                && equals(this.umidToken, obj.umidToken)
                && equals(this.umid, obj.umid)
                && equals(this.userId, obj.userId)
                && equals(this.features, obj.features)
                && equals(this.extParams, obj.extParams);
    }

    /**
     * A tag outside 1 to 14 matches no case and leaves the message unchanged, still returning
     * this; a value of the wrong class for its tag throws ClassCastException.
     */
    public DeliverBeforeLoginRecommendReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_APDID:
                this.apdid = (String) value;
                break;
            case TAG_IMEI:
                this.imei = (String) value;
                break;
            case TAG_IMSI:
                this.imsi = (String) value;
                break;
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_UTDID:
                this.utdid = (String) value;
                break;
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_UMID:
                this.umid = (String) value;
                break;
            case TAG_PAGE:
                this.page = (String) value;
                break;
            case TAG_FEATURES:
                this.features = (MapStringString) value;
                break;
            case TAG_UMIDTOKEN:
                this.umidToken = (String) value;
                break;
            case TAG_EXTPARAMS:
                this.extParams = (MapStringString) value;
                break;
            case TAG_PRODUCTID:
                this.productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                this.productVersion = (String) value;
                break;
            case TAG_RESOURCECODE:
                this.resourceCode = (String) value;
                break;
        }
        return this;
    }

    public DeliverBeforeLoginRecommendReqPB() {
    }

    @Override
    public int hashCode() {
        // A cached nonzero hash is returned as is, so fields changed after the first call are not
        // reflected in it.
        int result = hashCode;
        if (result == 0) {
            // Folds fields in tag order, multiplying the running value by 37 before adding each
            // next field's hash and counting null as 0; with only page set to hash h, the result
            // is h times 37 to the 12th power, wrapping in int arithmetic.
            int result2 = this.page != null ? this.page.hashCode() : 0;
            int result3 = (result2 * 37) + (this.resourceCode != null ? this.resourceCode.hashCode() : 0);
            int result4 = (result3 * 37) + (this.productId != null ? this.productId.hashCode() : 0);
            int result5 = (result4 * 37) + (this.productVersion != null ? this.productVersion.hashCode() : 0);
            int result6 = (result5 * 37) + (this.apdid != null ? this.apdid.hashCode() : 0);
            int result7 = (result6 * 37) + (this.utdid != null ? this.utdid.hashCode() : 0);
            int result8 = (result7 * 37) + (this.imei != null ? this.imei.hashCode() : 0);
            int result9 = (result8 * 37) + (this.imsi != null ? this.imsi.hashCode() : 0);
            int result10 = (result9 * 37) + (this.tid != null ? this.tid.hashCode() : 0);
            int result11 = (result10 * 37) + (this.umidToken != null ? this.umidToken.hashCode() : 0);
            int result12 = (result11 * 37) + (this.umid != null ? this.umid.hashCode() : 0);
            int result13 = (result12 * 37) + (this.userId != null ? this.userId.hashCode() : 0);
            int result14 = (result13 * 37) + (this.features != null ? this.features.hashCode() : 0);
            result = result14 + (this.extParams != null ? this.extParams.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DeliverBeforeLoginRecommendReqPB(DeliverBeforeLoginRecommendReqPB builder) {
        // Message's own constructor runs first; a null builder then leaves all fourteen fields
        // null.
        super(builder);
        if (builder == null) {
            return;
        }
        // Strings and both MapStringString references are shared with builder rather than copied,
        // so later changes to the builder's maps show through in this copy.
        page = builder.page;
        resourceCode = builder.resourceCode;
        productId = builder.productId;
        productVersion = builder.productVersion;
        apdid = builder.apdid;
        utdid = builder.utdid;
        imei = builder.imei;
        imsi = builder.imsi;
        tid = builder.tid;
        umidToken = builder.umidToken;
        umid = builder.umid;
        userId = builder.userId;
        features = builder.features;
        extParams = builder.extParams;
    }
}
