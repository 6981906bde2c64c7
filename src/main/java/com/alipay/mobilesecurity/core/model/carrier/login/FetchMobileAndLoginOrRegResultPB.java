/*
 * Defines a Wire protobuf message with sixteen fields under tags 1 to 16: one Boolean, one
 * Integer, eleven strings, one repeated string list and two nested MapStringString values. A
 * message is either built empty and filled one field at a time through fillTagValue, or cloned
 * from another instance with the copy constructor. equals and hashCode both walk all sixteen
 * fields in tag order. hashCode stores its result in the inherited hashCode field, which is the
 * only state the methods share besides the public fields.
 */
package com.alipay.mobilesecurity.core.model.carrier.login;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class FetchMobileAndLoginOrRegResultPB extends Message {
    /**
     * Defaults for the string fields, all empty strings. No code in this class assigns them, so a
     * string field that was never set reads as null, not as its default.
     */
    public static final String DEFAULT_BIZTOKEN = "";
    public static final String DEFAULT_CARRIERLOGINTOKEN = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_RECOMMENDLOGINMODE = "";
    public static final String DEFAULT_REGISTERSCENE = "";
    public static final String DEFAULT_REGISTERTOKEN = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_SECURITYID = "";
    public static final String DEFAULT_VERIFYID = "";
    /**
     * One tag per field. fillTagValue switches on these constants, so each must equal the tag
     * declared on the field it names.
     */
    public static final int TAG_AVAILABLELOGINMODES = 10;
    public static final int TAG_BIZTOKEN = 13;
    public static final int TAG_CARRIERLOGINTOKEN = 14;
    public static final int TAG_EXTRES = 15;
    public static final int TAG_FETCHMOBILEEXTRESP = 16;
    public static final int TAG_MEMO = 7;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_PHONE = 4;
    public static final int TAG_RECOMMENDLOGINMODE = 9;
    public static final int TAG_REGISTERSCENE = 12;
    public static final int TAG_REGISTERTOKEN = 11;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTSTATUS = 6;
    public static final int TAG_SECURITYID = 8;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VERIFYID = 5;
    /**
     * These three need method calls to build, so they are assigned in the static initializer
     * below.
     */
    public static final List<String> DEFAULT_AVAILABLELOGINMODES;
    public static final Boolean DEFAULT_SUCCESS;
    public static final Integer DEFAULT_RESULTSTATUS;

    /**
     * The only repeated field. fillTagValue stores it through Message.immutableCopyOf, while the
     * copy constructor uses Message.copyOf.
     */
    @n(label = Label.REPEATED, tag = 10, type = Datatype.STRING)
    public List<String> availableLoginModes;

    @n(tag = 13, type = Datatype.STRING)
    public String bizToken;

    @n(tag = 14, type = Datatype.STRING)
    public String carrierLoginToken;

    /**
     * A nested message of string pairs. Like fetchMobileExtResp, it is copied by reference in the
     * copy constructor, so a copy and its source share one MapStringString.
     */
    @n(tag = 15)
    public MapStringString extRes;

    @n(tag = 16)
    public MapStringString fetchMobileExtResp;

    @n(tag = 7, type = Datatype.STRING)
    public String memo;

    @n(tag = 3, type = Datatype.STRING)
    public String message;

    @n(tag = 4, type = Datatype.STRING)
    public String phone;

    @n(tag = 9, type = Datatype.STRING)
    public String recommendLoginMode;

    @n(tag = 12, type = Datatype.STRING)
    public String registerScene;

    @n(tag = 11, type = Datatype.STRING)
    public String registerToken;

    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;

    /**
     * Boxed, so it can be null. The no-arg constructor leaves it null rather than
     * DEFAULT_RESULTSTATUS (0).
     */
    @n(tag = 6, type = Datatype.INT32)
    public Integer resultStatus;

    @n(tag = 8, type = Datatype.STRING)
    public String securityId;

    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    @n(tag = 5, type = Datatype.STRING)
    public String verifyId;

    /**
     * Leaves every field null. Callers then fill it through fillTagValue or by assigning the
     * public fields directly.
     */
    public FetchMobileAndLoginOrRegResultPB() {
    }

    static {
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_RESULTSTATUS = Integer.valueOf(0);
        DEFAULT_AVAILABLELOGINMODES = Collections.emptyList();
    }

    /**
     * Copies all sixteen fields in tag order after super(pb). When pb is null the field copies are
     * skipped and every field stays null.
     */
    public FetchMobileAndLoginOrRegResultPB(FetchMobileAndLoginOrRegResultPB pb) {
        super(pb);
        if (pb != null) {
            this.success = pb.success;
            this.resultCode = pb.resultCode;
            this.message = pb.message;
            this.phone = pb.phone;
            this.verifyId = pb.verifyId;
            this.resultStatus = pb.resultStatus;
            this.memo = pb.memo;
            this.securityId = pb.securityId;
            this.recommendLoginMode = pb.recommendLoginMode;
            this.availableLoginModes = Message.copyOf(pb.availableLoginModes);
            this.registerToken = pb.registerToken;
            this.registerScene = pb.registerScene;
            this.bizToken = pb.bizToken;
            this.carrierLoginToken = pb.carrierLoginToken;
            // Plain reference assignments: the nested MapStringString objects are shared with pb,
            // not duplicated.
            this.extRes = pb.extRes;
            this.fetchMobileExtResp = pb.fetchMobileExtResp;
        }
    }

    /**
     * The identity check returns early for the same instance. instanceof rejects null and other
     * types.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchMobileAndLoginOrRegResultPB)) {
            return false;
        }
        FetchMobileAndLoginOrRegResultPB o = (FetchMobileAndLoginOrRegResultPB) obj;
        // Uses the inherited two-argument equals on each field in tag order. The && chain stops at
        // the first field that differs.
        if (equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.message, o.message) && equals(this.phone, o.phone) && equals(this.verifyId, o.verifyId) && equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.securityId, o.securityId) && equals(this.recommendLoginMode, o.recommendLoginMode) && equals(this.availableLoginModes, o.availableLoginModes) && equals(this.registerToken, o.registerToken) && equals(this.registerScene, o.registerScene) && equals(this.bizToken, o.bizToken) && equals(this.carrierLoginToken, o.carrierLoginToken) && equals(this.extRes, o.extRes) && equals(this.fetchMobileExtResp, o.fetchMobileExtResp)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed, so a message whose hash works out to 0 is
        // recomputed on every call. Set all fields before the first call, because later
        // assignments do not reset the cache.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        // Folds h = h * 37 + fieldHash over the fields in tag order, with 0 for a null field. The
        // variables i, hashCode and hashCode2 take turns holding the running value, so their order
        // must be kept exactly as written.
        int hashCode = ((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        if (this.message != null) {
            i = this.message.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode * 37) + i;
        if (this.phone != null) {
            hashCode = this.phone.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i * 37) + hashCode;
        if (this.verifyId != null) {
            i = this.verifyId.hashCode();
        } else {
            i = 0;
        }
        int hashCode2 = (hashCode * 37) + i;
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 * 37) + hashCode;
        if (this.memo != null) {
            i = this.memo.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode * 37) + i;
        if (this.securityId != null) {
            hashCode = this.securityId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i * 37) + hashCode;
        if (this.recommendLoginMode != null) {
            i = this.recommendLoginMode.hashCode();
        } else {
            i = 0;
        }
        hashCode2 = ((hashCode * 37) + i) * 37;
        // A null list counts as 1, the same value List.hashCode gives for an empty list.
        if (this.availableLoginModes != null) {
            hashCode = this.availableLoginModes.hashCode();
        } else {
            hashCode = 1;
        }
        // Worked case with every field null: the running value is 0 through recommendLoginMode,
        // and the null list's 1 makes it 37 here. It then becomes 1369 and 50653 over the next two
        // steps.
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.registerToken != null) {
            i = this.registerToken.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode2 + i) * 37;
        if (this.registerScene != null) {
            hashCode2 = this.registerScene.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.bizToken != null) {
            i = this.bizToken.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode2 + i) * 37;
        if (this.carrierLoginToken != null) {
            hashCode = this.carrierLoginToken.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.extRes != null) {
            hashCode2 = this.extRes.hashCode();
        } else {
            hashCode2 = 0;
        }
        // int arithmetic wraps silently. In the all-null case, 69343957 * 37 = 2565726409
        // overflows to -1729240887, which is also the final hash because fetchMobileExtResp adds
        // 0.
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.fetchMobileExtResp != null) {
            hashCode = this.fetchMobileExtResp.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode2 + hashCode;
        // The result is cached only in this instance. A copy made with the copy constructor
        // computes its own.
        this.hashCode = result;
        return result;
    }

    /**
     * Sets the single field named by tag and returns this, so calls can be chained. The cast
     * throws ClassCastException if value's type does not match the field. A null value stores
     * null.
     */
    public FetchMobileAndLoginOrRegResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_FETCHMOBILEEXTRESP:
                this.fetchMobileExtResp = (MapStringString) value;
                break;
            case TAG_MESSAGE:
                this.message = (String) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_PHONE:
                this.phone = (String) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            case TAG_RESULTSTATUS:
                this.resultStatus = (Integer) value;
                break;
            case TAG_MEMO:
                this.memo = (String) value;
                break;
            case TAG_SECURITYID:
                this.securityId = (String) value;
                break;
            case TAG_RECOMMENDLOGINMODE:
                this.recommendLoginMode = (String) value;
                break;
            case TAG_AVAILABLELOGINMODES:
                // The list is passed through Message.immutableCopyOf rather than stored as the
                // caller's instance.
                this.availableLoginModes = Message.immutableCopyOf((List) value);
                break;
            case TAG_REGISTERTOKEN:
                this.registerToken = (String) value;
                break;
            case TAG_REGISTERSCENE:
                this.registerScene = (String) value;
                break;
            case TAG_BIZTOKEN:
                this.bizToken = (String) value;
                break;
            case TAG_CARRIERLOGINTOKEN:
                this.carrierLoginToken = (String) value;
                break;
            case TAG_EXTRES:
                this.extRes = (MapStringString) value;
                break;
        }
        // A tag outside 1 to 16 matches no case and leaves the message unchanged.
        return this;
    }
}
