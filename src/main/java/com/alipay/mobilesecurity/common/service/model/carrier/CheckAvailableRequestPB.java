/*
 * Models a request as a Wire protobuf message of nine string fields and one MapStringString map,
 * each bound to a wire tag through the n annotation. Callers can fill fields directly, copy the
 * message, or set fields by tag number with fillTagValue, which returns this for chaining. The
 * copy constructor, equals and hashCode all walk the same ten fields in tag order, so adding a
 * field means updating all four places plus a new tag constant.
 */
package com.alipay.mobilesecurity.common.service.model.carrier;

import com.alipay.mobilesecurity.core.model.carrier.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class CheckAvailableRequestPB extends Message {

    /**
     * The defaults are all empty strings, but nothing in this class assigns them, so a new
     * instance has every field null.
     */
    public static final String DEFAULT_BIZCODE = "";
    public static final String DEFAULT_CARRIERTYPE = "";
    public static final String DEFAULT_GENERATIONLEVEL = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_MOBILEBRAND = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_DID = "";
    /**
     * Tag numbers are the wire identity of each field. They must stay in step with the n
     * annotations and the fillTagValue cases, and changing one alters the encoded form.
     */
    public static final int TAG_BIZCODE = 1;
    public static final int TAG_CARRIERTYPE = 2;
    public static final int TAG_GENERATIONLEVEL = 3;
    public static final int TAG_PRODUCTID = 4;
    public static final int TAG_PRODUCTVERSION = 5;
    public static final int TAG_MOBILEMODEL = 6;
    public static final int TAG_MOBILEBRAND = 7;
    public static final int TAG_SDKVERSION = 8;
    public static final int TAG_DID = 9;
    public static final int TAG_EXTPARAMS = 10;
    @n(tag = TAG_BIZCODE,type = Message.Datatype.STRING)
    public String bizCode;
    @n(tag = TAG_CARRIERTYPE,type = Message.Datatype.STRING)
    public String carrierType;
    @n(tag = TAG_GENERATIONLEVEL,type = Message.Datatype.STRING)
    public String generationLevel;
    @n(tag = TAG_PRODUCTID,type = Message.Datatype.STRING)
    public String productId;
    @n(tag = TAG_PRODUCTVERSION,type = Message.Datatype.STRING)
    public String productVersion;
    @n(tag = TAG_MOBILEMODEL,type = Message.Datatype.STRING)
    public String mobileModel;
    @n(tag = TAG_MOBILEBRAND,type = Message.Datatype.STRING)
    public String mobileBrand;
    @n(tag = TAG_SDKVERSION,type = Message.Datatype.STRING)
    public String sdkVersion;
    @n(tag = TAG_DID,type = Message.Datatype.STRING)
    public String did;
    /**
     * Unlike the string fields, this annotation names no Datatype.
     */
    @n(tag = TAG_EXTPARAMS)
    public MapStringString extParams;

    public CheckAvailableRequestPB() {
    }

    /**
     * Passes the source to the Message constructor, then copies each field reference. A null
     * source leaves every field null. The extParams map object is shared rather than duplicated,
     * so a change made through one message shows in the other.
     */
    public CheckAvailableRequestPB(CheckAvailableRequestPB checkAvailableRequestPB) {
        super(checkAvailableRequestPB);
        if(checkAvailableRequestPB == null) {
            return;
        } else {
            this.bizCode = checkAvailableRequestPB.bizCode;
            this.carrierType = checkAvailableRequestPB.carrierType;
            this.generationLevel = checkAvailableRequestPB.generationLevel;
            this.productId = checkAvailableRequestPB.productId;
            this.productVersion = checkAvailableRequestPB.productVersion;
            this.mobileModel = checkAvailableRequestPB.mobileModel;
            this.mobileBrand = checkAvailableRequestPB.mobileBrand;
            this.sdkVersion = checkAvailableRequestPB.sdkVersion;
            this.did = checkAvailableRequestPB.did;
            this.extParams = checkAvailableRequestPB.extParams;
        }
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof CheckAvailableRequestPB)) {
            return false;
        } else {
            CheckAvailableRequestPB checkAvailableRequestPB = (CheckAvailableRequestPB) o;
            // Compares the ten fields in tag order with Message's two-argument equals helper and
            // returns false at the first mismatch. Only when all the others match does extParams
            // decide the result.
            return !this.equals(this.bizCode, checkAvailableRequestPB.bizCode) ? false : (!this.equals(this.carrierType, checkAvailableRequestPB.carrierType) ? false : (!this.equals(this.generationLevel, checkAvailableRequestPB.generationLevel) ? false : (!this.equals(this.productId, checkAvailableRequestPB.productId) ? false : (!this.equals(this.productVersion, checkAvailableRequestPB.productVersion) ? false : (!this.equals(this.mobileModel, checkAvailableRequestPB.mobileModel) ? false : (!this.equals(this.mobileBrand, checkAvailableRequestPB.mobileBrand) ? false : (!this.equals(this.sdkVersion, checkAvailableRequestPB.sdkVersion) ? false : (!this.equals(this.did, checkAvailableRequestPB.did) ? false : this.equals(this.extParams, checkAvailableRequestPB.extParams)))))))));
        }
    }

    /**
     * Assigns the field whose tag matches and ignores any other tag, returning this either way.
     * The cast throws ClassCastException when the value has the wrong type for that tag, and a
     * null value clears the field.
     */
    public CheckAvailableRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZCODE:
                bizCode = (String) value;
                break;
            case TAG_CARRIERTYPE:
                carrierType = (String) value;
                break;
            case TAG_GENERATIONLEVEL:
                generationLevel = (String) value;
                break;
            case TAG_PRODUCTID:
                productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                productVersion = (String) value;
                break;
            case TAG_MOBILEMODEL:
                mobileModel = (String) value;
                break;
            case TAG_MOBILEBRAND:
                mobileBrand = (String) value;
                break;
            case TAG_SDKVERSION:
                sdkVersion = (String) value;
                break;
            case TAG_DID:
                did = (String) value;
                break;
            case TAG_EXTPARAMS:
                extParams = (MapStringString) value;
                break;
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field and treats 0 as not yet computed. A
        // message that hashes to 0 is therefore recomputed on each call, and a field changed after
        // the first call leaves a stale cached value.
        int result = this.hashCode;
        if(result == 0) {
            // Each field folds in as result * 37 plus its own hash, with null counting as 0. With
            // only did = "a" set, every field before did leaves 0, did gives 0*37+97 = 97, and
            // extParams gives 97*37 = 3589.
            result = this.bizCode != null ? this.bizCode.hashCode() : 0;
            result = result * 37 + (this.carrierType != null ? this.carrierType.hashCode() : 0);
            result = result * 37 + (this.generationLevel != null ? this.generationLevel.hashCode() : 0);
            result = result * 37 + (this.productId != null ? this.productId.hashCode() : 0);
            result = result * 37 + (this.productVersion != null ? this.productVersion.hashCode() : 0);
            result = result * 37 + (this.mobileModel != null ? this.mobileModel.hashCode() : 0);
            result = result * 37 + (this.mobileBrand != null ? this.mobileBrand.hashCode() : 0);
            result = result * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            result = result * 37 + (this.did != null ? this.did.hashCode() : 0);
            result = result * 37 + (this.extParams != null ? this.extParams.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
