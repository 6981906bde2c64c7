/*
 * Holds a request made of eighteen optional fields (sixteen strings, one 64-bit timestamp and one
 * flag), each tied to a fixed tag from 1 to 18. Values arrive by direct field assignment, by the
 * copy constructor, or one at a time through fillTagValue keyed by the TAG_ constants. equals
 * compares all eighteen fields, and hashCode folds them into a cached value. The cached hash is
 * kept once computed, so fields should be filled before hashCode is first called.
 */
package com.alipay.mobilesecurity.core.model.account.device;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class UserDeviceIdReqPbPB extends Message {
    public static final String DEFAULT_AAID = "";
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_IDFA = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_OAID = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_SUBDEVICEID = "";
    public static final String DEFAULT_SUBPRODUCTID = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_TOKENFROM = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_UTDID = "";
    /**
     * Each TAG_ constant equals the tag in the matching field annotation below, and fillTagValue
     * switches on these constants, so a tag change must be made in both places.
     */
    public static final int TAG_AAID = 8;
    public static final int TAG_APDID = 2;
    public static final int TAG_BIZTYPE = 17;
    public static final int TAG_CLIENTID = 13;
    public static final int TAG_IDFA = 6;
    public static final int TAG_IMEI = 5;
    public static final int TAG_LASTSTAGESUCCESS = 18;
    public static final int TAG_OAID = 7;
    public static final int TAG_PRODUCTID = 9;
    public static final int TAG_PRODUCTVERSION = 12;
    public static final int TAG_SUBDEVICEID = 11;
    public static final int TAG_SUBPRODUCTID = 10;
    public static final int TAG_TID = 4;
    public static final int TAG_TOKEN = 14;
    public static final int TAG_TOKENFROM = 16;
    public static final int TAG_TOKENTIMESTAMP = 15;
    public static final int TAG_USERID = 1;
    public static final int TAG_UTDID = 3;
    /**
     * These two defaults are the only non-string ones, matching the one INT64 field and the one
     * BOOL field.
     */
    public static final Long DEFAULT_TOKENTIMESTAMP = 0L;
    public static final Boolean DEFAULT_LASTSTAGESUCCESS = false;
    /**
     * Every field starts as null and stays null until assigned; no code here writes the DEFAULT_
     * constants above into the fields.
     */
    @n(
            tag = 1,
            type = Datatype.STRING
    )
    public String userid;
    @n(
            tag = 2,
            type = Datatype.STRING
    )
    public String apdid;
    @n(
            tag = 3,
            type = Datatype.STRING
    )
    public String utdid;
    @n(
            tag = 4,
            type = Datatype.STRING
    )
    public String tid;
    @n(
            tag = 5,
            type = Datatype.STRING
    )
    public String imei;
    @n(
            tag = 6,
            type = Datatype.STRING
    )
    public String idfa;
    @n(
            tag = 7,
            type = Datatype.STRING
    )
    public String oaid;
    @n(
            tag = 8,
            type = Datatype.STRING
    )
    public String aaid;
    @n(
            tag = 9,
            type = Datatype.STRING
    )
    public String productId;
    @n(
            tag = 10,
            type = Datatype.STRING
    )
    public String subProductId;
    @n(
            tag = 11,
            type = Datatype.STRING
    )
    public String subDeviceId;
    @n(
            tag = 12,
            type = Datatype.STRING
    )
    public String productVersion;
    @n(
            tag = 13,
            type = Datatype.STRING
    )
    public String clientId;
    @n(
            tag = 14,
            type = Datatype.STRING
    )
    public String token;
    /**
     * The timestamp is the only numeric field, so fillTagValue must be given a Long for tag 15; an
     * Integer would fail the cast.
     */
    @n(
            tag = 15,
            type = Datatype.INT64
    )
    public Long tokenTimestamp;
    @n(
            tag = 16,
            type = Datatype.STRING
    )
    public String tokenFrom;
    @n(
            tag = 17,
            type = Datatype.STRING
    )
    public String bizType;
    @n(
            tag = 18,
            type = Datatype.BOOL
    )
    public Boolean lastStageSuccess;

    /**
     * Leaves every field null.
     */
    public UserDeviceIdReqPbPB() {
    }

    /**
     * Copies each field reference from source, so both messages share the same String, Long and
     * Boolean objects; a null source leaves all fields null.
     */
    public UserDeviceIdReqPbPB(UserDeviceIdReqPbPB source) {
        super((Message) source);
        if (source != null) {
            this.userid = source.userid;
            this.apdid = source.apdid;
            this.utdid = source.utdid;
            this.tid = source.tid;
            this.imei = source.imei;
            this.idfa = source.idfa;
            this.oaid = source.oaid;
            this.aaid = source.aaid;
            this.productId = source.productId;
            this.subProductId = source.subProductId;
            this.subDeviceId = source.subDeviceId;
            this.productVersion = source.productVersion;
            this.clientId = source.clientId;
            this.token = source.token;
            this.tokenTimestamp = source.tokenTimestamp;
            this.tokenFrom = source.tokenFrom;
            this.bizType = source.bizType;
            this.lastStageSuccess = source.lastStageSuccess;
        }

    }

    /**
     * Sets the one field whose TAG_ constant equals tag and returns this so calls can be chained;
     * a tag outside 1 to 18 falls through the switch and changes nothing. A null val clears the
     * field, and a val of the wrong type throws ClassCastException. Example: fillTagValue(18,
     * true) autoboxes true to a Boolean and sets lastStageSuccess.
     */
    public UserDeviceIdReqPbPB fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_USERID:
                this.userid = (String) val;
                break;
            case TAG_APDID:
                this.apdid = (String) val;
                break;
            case TAG_UTDID:
                this.utdid = (String) val;
                break;
            case TAG_TID:
                this.tid = (String) val;
                break;
            case TAG_IMEI:
                this.imei = (String) val;
                break;
            case TAG_IDFA:
                this.idfa = (String) val;
                break;
            case TAG_OAID:
                this.oaid = (String) val;
                break;
            case TAG_AAID:
                this.aaid = (String) val;
                break;
            case TAG_PRODUCTID:
                this.productId = (String) val;
                break;
            case TAG_SUBPRODUCTID:
                this.subProductId = (String) val;
                break;
            case TAG_SUBDEVICEID:
                this.subDeviceId = (String) val;
                break;
            case TAG_PRODUCTVERSION:
                this.productVersion = (String) val;
                break;
            case TAG_CLIENTID:
                this.clientId = (String) val;
                break;
            case TAG_TOKEN:
                this.token = (String) val;
                break;
            case TAG_TOKENTIMESTAMP:
                this.tokenTimestamp = (Long) val;
                break;
            case TAG_TOKENFROM:
                this.tokenFrom = (String) val;
                break;
            case TAG_BIZTYPE:
                this.bizType = (String) val;
                break;
            // The last case needs no break because nothing follows it in the switch.
            case TAG_LASTSTAGESUCCESS:
                this.lastStageSuccess = (Boolean) val;
        }

        return this;
    }

    /**
     * Identity is checked first, then the type, then each pair of fields in tag order through the
     * inherited two-argument equals; the && chain stops at the first pair that differs.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof UserDeviceIdReqPbPB)) {
            return false;
        } else {
            UserDeviceIdReqPbPB o1 = (UserDeviceIdReqPbPB) o;
            return this.equals(this.userid, o1.userid) && this.equals(this.apdid, o1.apdid) && this.equals(this.utdid, o1.utdid) && this.equals(this.tid, o1.tid) && this.equals(this.imei, o1.imei) && this.equals(this.idfa, o1.idfa) && this.equals(this.oaid, o1.oaid) && this.equals(this.aaid, o1.aaid) && this.equals(this.productId, o1.productId) && this.equals(this.subProductId, o1.subProductId) && this.equals(this.subDeviceId, o1.subDeviceId) && this.equals(this.productVersion, o1.productVersion) && this.equals(this.clientId, o1.clientId) && this.equals(this.token, o1.token) && this.equals(this.tokenTimestamp, o1.tokenTimestamp) && this.equals(this.tokenFrom, o1.tokenFrom) && this.equals(this.bizType, o1.bizType) && this.equals(this.lastStageSuccess, o1.lastStageSuccess);
        }
    }

    /**
     * The inherited hashCode field doubles as a cache, with zero meaning not yet computed. Nothing
     * here resets it, so a field changed after the first call leaves the old value in place.
     */
    public int hashCode() {
        int result = this.hashCode;

        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, or 0
            // for null, in tag order; int arithmetic wraps on overflow without error. Example:
            // with only lastStageSuccess set to false, the first seventeen steps give 0, then 0 *
            // 37 + 1237 = 1237.
            result = this.userid != null ? this.userid.hashCode() : 0;
            result = result * 37 + (this.apdid != null ? this.apdid.hashCode() : 0);
            result = result * 37 + (this.utdid != null ? this.utdid.hashCode() : 0);
            result = result * 37 + (this.tid != null ? this.tid.hashCode() : 0);
            result = result * 37 + (this.imei != null ? this.imei.hashCode() : 0);
            result = result * 37 + (this.idfa != null ? this.idfa.hashCode() : 0);
            result = result * 37 + (this.oaid != null ? this.oaid.hashCode() : 0);
            result = result * 37 + (this.aaid != null ? this.aaid.hashCode() : 0);
            result = result * 37 + (this.productId != null ? this.productId.hashCode() : 0);
            result = result * 37 + (this.subProductId != null ? this.subProductId.hashCode() : 0);
            result = result * 37 + (this.subDeviceId != null ? this.subDeviceId.hashCode() : 0);
            result = result * 37 + (this.productVersion != null ? this.productVersion.hashCode() : 0);
            result = result * 37 + (this.clientId != null ? this.clientId.hashCode() : 0);
            result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
            result = result * 37 + (this.tokenTimestamp != null ? this.tokenTimestamp.hashCode() : 0);
            result = result * 37 + (this.tokenFrom != null ? this.tokenFrom.hashCode() : 0);
            result = result * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
            result = result * 37 + (this.lastStageSuccess != null ? this.lastStageSuccess.hashCode() : 0);
            // A result of zero, as when every field is null, is stored but still reads as empty,
            // so it is recomputed on each call.
            this.hashCode = result;
        }

        // When the cached value is nonzero it is returned directly, skipping the eighteen-field
        // fold.
        return result;
    }
}
