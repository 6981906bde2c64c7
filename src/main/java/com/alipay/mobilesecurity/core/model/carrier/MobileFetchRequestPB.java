/*
 * Carries the fields of a fetch request: six strings and an optional MapStringString of extra
 * parameters, each bound to a fixed tag number. Instances start empty and are filled field by
 * field, either directly or through fillTagValue, or are cloned from another request. Both equals
 * and hashCode walk the fields in tag order 1, 2, 4, 5, 6, 7, 8, so they always agree on which
 * fields matter. The hash is cached after its first computation.
 */
package com.alipay.mobilesecurity.core.model.carrier;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class MobileFetchRequestPB extends Message {

    public static final String DEFAULT_ACCESSCODE = "";
    public static final String DEFAULT_BIZCODE = "";
    public static final String DEFAULT_CARRIERTYPE = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_SCENE = "";
    /**
     * The tag constants mirror the numbers in the field annotations, and no field here uses tag 3.
     */
    public static final int TAG_ACCESSCODE = 5;
    public static final int TAG_BIZCODE = 1;
    public static final int TAG_CARRIERTYPE = 2;
    public static final int TAG_EXTPARAMS = 8;
    public static final int TAG_PHONE = 6;
    public static final int TAG_PRODUCTID = 7;
    public static final int TAG_SCENE = 4;
    @n(tag = 1, type = Datatype.STRING)
    public String bizCode;
    @n(tag = 2, type = Datatype.STRING)
    public String carrierType;
    @n(tag = 8)
    public MapStringString extParams;
    @n(tag = 5, type = Datatype.STRING)
    public String accessCode;
    @n(tag = 6, type = Datatype.STRING)
    public String phone;
    @n(tag = 7, type = Datatype.STRING)
    public String productId;
    @n(tag = 4, type = Datatype.STRING)
    public String scene;

    public MobileFetchRequestPB() {
    }

    /**
     * Copies every field after the superclass copy. extParams is assigned by reference, so both
     * requests share one MapStringString. A null source leaves all fields null.
     */
    public MobileFetchRequestPB(MobileFetchRequestPB src) {
        super(src);
        if (src == null) {
            return;
        }
        this.bizCode = src.bizCode;
        this.carrierType = src.carrierType;
        this.scene = src.scene;
        this.accessCode = src.accessCode;
        this.phone = src.phone;
        this.productId = src.productId;
        this.extParams = src.extParams;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MobileFetchRequestPB)) {
            return false;
        }
        boolean equal = false;
        MobileFetchRequestPB mobileFetchRequestPB = (MobileFetchRequestPB) other;
        // Fields are compared in tag order, and the chain stops at the first mismatch.
        if (equals(this.bizCode, mobileFetchRequestPB.bizCode) && equals(this.carrierType, mobileFetchRequestPB.carrierType) && equals(this.scene, mobileFetchRequestPB.scene) && equals(this.accessCode, mobileFetchRequestPB.accessCode) && equals(this.phone, mobileFetchRequestPB.phone) && equals(this.productId, mobileFetchRequestPB.productId) && equals(this.extParams, mobileFetchRequestPB.extParams)) {
            equal = true;
        }
        return equal;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int i2 = 0;
        // In tag order, the running total is multiplied by 37 and the next field's hash (0 if
        // null) is added, with int overflow wrapping. Example: if only productId "a" is set, the
        // hash is 97 * 37 = 3589; if only extParams is set, the hash is exactly that map's hash.
        int hashCode = (37 * (((((((((((((this.bizCode != null ? this.bizCode.hashCode() : 0) * 37) + (this.carrierType != null ? this.carrierType.hashCode() : 0)) * 37) + (this.scene != null ? this.scene.hashCode() : 0)) * 37) + (this.accessCode != null ? this.accessCode.hashCode() : 0)) * 37) + (this.phone != null ? this.phone.hashCode() : 0)) * 37) + (this.productId != null ? this.productId.hashCode() : 0))))) + (this.extParams != null ? this.extParams.hashCode() : i2);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Sends the value to the field that matches the tag. An unknown tag such as 3 changes nothing,
     * and a value of the wrong type throws ClassCastException. It returns this so that calls can
     * be chained.
     */
    public MobileFetchRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZCODE:
                this.bizCode = (String) value;
                break;
            case TAG_CARRIERTYPE:
                this.carrierType = (String) value;
                break;
            case TAG_SCENE:
                this.scene = (String) value;
                break;
            case TAG_ACCESSCODE:
                this.accessCode = (String) value;
                break;
            case TAG_PHONE:
                this.phone = (String) value;
                break;
            case TAG_PRODUCTID:
                this.productId = (String) value;
                break;
            case TAG_EXTPARAMS:
                this.extParams = (MapStringString) value;
                break;
        }
        return this;
    }


}
