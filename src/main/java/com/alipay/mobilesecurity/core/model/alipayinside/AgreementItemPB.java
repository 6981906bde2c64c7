/*
 * Describes one agreement setting as a Wire message with eight nullable fields: type, value, desc,
 * tips, defaultValue and limitValue strings, plus two Boolean flags, isOpen and isCustomOpen. Tags
 * 1 to 8 follow the declaration order. fillTagValue, equals, the copy constructor and hashCode
 * each walk the fields in that order. hashCode caches its result in the inherited hashCode field,
 * so fields should be set before the object is hashed or used as a map key.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AgreementItemPB extends Message {

    /**
     * No constructor here assigns these DEFAULT_ values, so a field left unset reads as null.
     */
    public static final Boolean DEFAULT_ISOPEN = false;
    public static final Boolean DEFAULT_ISCUSTOMOPEN = false;
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_VALUE = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_TIPS = "";
    public static final String DEFAULT_DEFAULTVALUE = "";
    public static final String DEFAULT_LIMITVALUE = "";
    public static final int TAG_DEFAULTVALUE = 6;
    public static final int TAG_DESC = 3;
    public static final int TAG_ISCUSTOMOPEN = 8;
    public static final int TAG_ISOPEN = 4;
    public static final int TAG_LIMITVALUE = 7;
    public static final int TAG_TIPS = 5;
    public static final int TAG_TYPE = 1;
    public static final int TAG_VALUE = 2;
    @n(tag = 1, type = Message.Datatype.STRING)
    public String type;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String value;
    @n(tag = 3, type = Message.Datatype.STRING)
    public String desc;
    /**
     * A null isOpen differs from false in hashCode, where null adds 0 and false adds 1237.
     */
    @n(tag = 4, type = Message.Datatype.BOOL)
    public Boolean isOpen;
    @n(tag = 5, type = Message.Datatype.STRING)
    public String tips;
    @n(tag = 6, type = Message.Datatype.STRING)
    public String defaultValue;
    @n(tag = 7, type = Message.Datatype.STRING)
    public String limitValue;
    @n(tag = 8, type = Message.Datatype.BOOL)
    public Boolean isCustomOpen;

    public AgreementItemPB() {
    }

    /**
     * Copies all eight references field by field; a null source leaves every field null.
     */
    public AgreementItemPB(AgreementItemPB agreementItemPB) {
        super(agreementItemPB);
        if (agreementItemPB == null) {
            return;
        }
        this.type = agreementItemPB.type;
        this.value = agreementItemPB.value;
        this.desc = agreementItemPB.desc;
        this.isOpen = agreementItemPB.isOpen;
        this.tips = agreementItemPB.tips;
        this.defaultValue = agreementItemPB.defaultValue;
        this.limitValue = agreementItemPB.limitValue;
        this.isCustomOpen = agreementItemPB.isCustomOpen;
    }

    /**
     * The && chain stops at the first field that differs, checking them from type through
     * isCustomOpen.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AgreementItemPB)) {
            return false;
        }
        AgreementItemPB agreementItemPB = (AgreementItemPB) obj;
        return equals(this.type, agreementItemPB.type) && equals(this.value, agreementItemPB.value) && equals(this.desc, agreementItemPB.desc) && equals(this.isOpen, agreementItemPB.isOpen) && equals(this.tips, agreementItemPB.tips) && equals(this.defaultValue, agreementItemPB.defaultValue) && equals(this.limitValue, agreementItemPB.limitValue) && equals(this.isCustomOpen, agreementItemPB.isCustomOpen);
    }

    /**
     * Each tag from 1 to 8 sets one field, and other tags fall through without change. A null
     * value clears the field, and a value of the wrong type for its tag throws ClassCastException.
     */
    public AgreementItemPB fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case TAG_TYPE:
                this.type = (String) fieldValue;
                break;
            case TAG_VALUE:
                this.value = (String) fieldValue;
                break;
            case TAG_DESC:
                this.desc = (String) fieldValue;
                break;
            case TAG_ISOPEN:
                this.isOpen = (Boolean) fieldValue;
                break;
            case TAG_TIPS:
                this.tips = (String) fieldValue;
                break;
            case TAG_DEFAULTVALUE:
                this.defaultValue = (String) fieldValue;
                break;
            case TAG_LIMITVALUE:
                this.limitValue = (String) fieldValue;
                break;
            case TAG_ISCUSTOMOPEN:
                this.isCustomOpen = (Boolean) fieldValue;
                break;
        }
        return this;
    }

    /**
     * The type hash is multiplied by 37 seven times and each later field one time fewer, with
     * isCustomOpen added last and unmultiplied. int overflow wraps silently. Example: only
     * isCustomOpen true gives 1231, and only limitValue "a" gives 97*37 = 3589.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String type = this.type;
        int lastHash = 0;
        int hashCode = (type != null ? type.hashCode() : 0) * 37;
        String value = this.value;
        int hashCode2 = (hashCode + (value != null ? value.hashCode() : 0)) * 37;
        String desc = this.desc;
        int hashCode3 = (hashCode2 + (desc != null ? desc.hashCode() : 0)) * 37;
        Boolean isOpen = this.isOpen;
        int hashCode4 = (hashCode3 + (isOpen != null ? isOpen.hashCode() : 0)) * 37;
        String tips = this.tips;
        int hashCode5 = (hashCode4 + (tips != null ? tips.hashCode() : 0)) * 37;
        String defaultValue = this.defaultValue;
        int hashCode6 = (hashCode5 + (defaultValue != null ? defaultValue.hashCode() : 0)) * 37;
        String limitValue = this.limitValue;
        int hashCode7 = (hashCode6 + (limitValue != null ? limitValue.hashCode() : 0)) * 37;
        Boolean isCustomOpen = this.isCustomOpen;
        if (isCustomOpen != null) {
            lastHash = isCustomOpen.hashCode();
        }
        // If the sum is 0, for example when every field is null, storing it does not count as
        // cached, and the next call recomputes it.
        int result = hashCode7 + lastHash;
        this.hashCode = result;
        return result;
    }
}
