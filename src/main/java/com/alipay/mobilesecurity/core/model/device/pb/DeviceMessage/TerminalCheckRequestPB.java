/*
 * Describes a device check request made of eight string fields and a nested MapStringString of
 * extra parameters, all in tag order 1 to 9. Decoded values arrive one at a time through
 * fillTagValue, keyed by tag number. The copy constructor copies each field reference. equals
 * compares all nine fields, and hashCode folds them in tag order with a multiplier of 37, caching
 * the result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.device.pb.DeviceMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class TerminalCheckRequestPB extends Message {
    /**
     * Each constant must match the tag in its field's annotation and its case in fillTagValue. The
     * declaration order here is not tag order.
     */
    public static final int TAG_APDID = 1;
    public static final int TAG_APDIDTOKEN = 2;
    public static final int TAG_APPVERSION = 5;
    public static final int TAG_EXTERNPARAMS = 9;
    public static final int TAG_MOBILEBRAND = 8;
    public static final int TAG_MOBILEMODEL = 7;
    public static final int TAG_PLATFORM = 6;
    public static final int TAG_TID = 4;
    public static final int TAG_UTDID = 3;

    /**
     * These defaults are never assigned to the fields, which start out null.
     */
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_APDIDTOKEN = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_APPVERSION = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_MOBILEBRAND = "";

    @n(tag = 1, type = Message.Datatype.STRING)
    public String apdid;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String apdidToken;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String utdid;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String tid;
    @n(tag = 5, type = Message.Datatype.STRING)
    public String appVersion;
    @n(tag = 6, type = Message.Datatype.STRING)
    public String platform;
    @n(tag = 7, type = Message.Datatype.STRING)
    public String mobileModel;
    @n(tag = 8, type = Message.Datatype.STRING)
    public String mobileBrand;
    /**
     * The only nested-message field. It carries no datatype attribute, unlike the string fields.
     */
    @n(tag = 9)
    public MapStringString externParams;

    public TerminalCheckRequestPB() {
    }

    /**
     * The copy is shallow: externParams refers to the same MapStringString instance as the
     * builder's, so a change made through one is seen by both.
     */
    public TerminalCheckRequestPB(TerminalCheckRequestPB builder) {
        super(builder);
        if (builder != null) {
            this.apdid = builder.apdid;
            this.apdidToken = builder.apdidToken;
            this.utdid = builder.utdid;
            this.tid = builder.tid;
            this.appVersion = builder.appVersion;
            this.platform = builder.platform;
            this.mobileModel = builder.mobileModel;
            this.mobileBrand = builder.mobileBrand;
            this.externParams = builder.externParams;
        }
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TerminalCheckRequestPB)) {
            return false;
        }
        TerminalCheckRequestPB req = (TerminalCheckRequestPB) obj;
        // Every one of the nine fields must match for equality, including externParams, which is
        // compared through MapStringString.equals and so through its entries list.
        if (!(equals(this.apdid, req.apdid) && equals(this.apdidToken, req.apdidToken) && equals(this.utdid, req.utdid) && equals(this.tid, req.tid) && equals(this.appVersion, req.appVersion) && equals(this.platform, req.platform) && equals(this.mobileModel, req.mobileModel) && equals(this.mobileBrand, req.mobileBrand) && equals(this.externParams, req.externParams))) {
            equal = false;
        }
        return equal;
    }

    public TerminalCheckRequestPB fillTagValue(int tag, Object value) {
        // An unknown tag falls through with no effect. A value whose type does not match the field
        // throws ClassCastException at the cast.
        switch (tag) {
            case TAG_APDID:
                this.apdid = (String) value;
                break;
            case TAG_APDIDTOKEN:
                this.apdidToken = (String) value;
                break;
            case TAG_UTDID:
                this.utdid = (String) value;
                break;
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_APPVERSION:
                this.appVersion = (String) value;
                break;
            case TAG_PLATFORM:
                this.platform = (String) value;
                break;
            case TAG_MOBILEMODEL:
                this.mobileModel = (String) value;
                break;
            case TAG_MOBILEBRAND:
                this.mobileBrand = (String) value;
                break;
            case TAG_EXTERNPARAMS:
                this.externParams = (MapStringString) value;
                break;
        }
        return this;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero is the "not computed" marker. A message whose hash really is zero, such as one with
        // all fields null, is recomputed on every call.
        if (hashCode == 0) {
            int i;
            int hashCode2;
            int hashCode3 = this.apdid != null ? this.apdid.hashCode() : 0;
            if (this.apdidToken != null) {
                i = this.apdidToken.hashCode();
            } else {
                i = 0;
            }
            // The 37 * 0 term adds nothing, so this is apdid's hash times 37 plus apdidToken's
            // hash, with a null field counting as 0.
            hashCode3 = ((hashCode3 + (37 * 0)) * 37) + i;
            if (this.utdid != null) {
                i = this.utdid.hashCode();
            } else {
                i = 0;
            }
            // i and hashCode3 take turns as the running total. Each step multiplies the total by
            // 37 and adds the next field's hash in tag order.
            i += hashCode3 * 37;
            if (this.tid != null) {
                hashCode3 = this.tid.hashCode();
            } else {
                hashCode3 = 0;
            }
            hashCode3 = (i * 37) + hashCode3;
            if (this.appVersion != null) {
                hashCode2 = this.appVersion.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode3 = (hashCode3 * 37) + hashCode2;
            if (this.platform != null) {
                hashCode2 = this.platform.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode3 = (hashCode3 * 37) + hashCode2;
            if (this.mobileModel != null) {
                hashCode2 = this.mobileModel.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode3 = (hashCode3 * 37) + hashCode2;
            if (this.mobileBrand != null) {
                hashCode2 = this.mobileBrand.hashCode();
            } else {
                hashCode2 = 0;
            }
            // For example, with only apdid set to "a" (hash 97), the total is 97 multiplied by 37
            // eight times, once per later field, and int overflow wraps silently.
            i = (hashCode3 * 37) + hashCode2;
            if (this.externParams != null) {
                hashCode2 = this.externParams.hashCode();
            } else {
                hashCode2 = 0;
            }
            // externParams is folded in last. If it is the only field set and its entries list is
            // empty, the hash is 0 * 37 + 1 = 1.
            hashCode = (i * 37) + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
