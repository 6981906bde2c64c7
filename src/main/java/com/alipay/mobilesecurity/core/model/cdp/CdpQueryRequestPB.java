/*
 * Defines a Wire protobuf message with twenty-five fields under tags 1 to 25: a repeated string
 * list in sceneCodes, one nested MapStringString in externParam, and twenty-three plain strings.
 * An instance is filled field by field through fillTagValue, or cloned with the copy constructor.
 * equals and hashCode cover every field in tag order, and hashCode caches its result in the
 * inherited hashCode field, so fields should be fully set before the message is hashed or used as
 * a map key.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class CdpQueryRequestPB extends Message {
    /**
     * One default per string field, all empty strings. The no-arg constructor does not apply them,
     * so unset fields are null.
     */
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_CELLID = "";
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_IP = "";
    public static final String DEFAULT_ISPRISONBREAK = "";
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_MOBILEBRAND = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_MOBILEPHONE = "";
    public static final String DEFAULT_PREINSTALLMARK = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_SYSTEMTYPE = "";
    public static final String DEFAULT_SYSTEMVERSION = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_UMIDTOKEN = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_WIFIMAC = "";
    public static final String DEFAULT_WIFINAME = "";
    /**
     * Tags run from 1 to 25 with no gaps. The constants are listed alphabetically rather than in
     * tag order, so check the number, not the position, before adding a tag.
     */
    public static final int TAG_APDID = 11;
    public static final int TAG_CELLID = 19;
    public static final int TAG_CHANNEL = 16;
    public static final int TAG_EXTERNPARAM = 21;
    public static final int TAG_IMEI = 13;
    public static final int TAG_IMSI = 14;
    public static final int TAG_IP = 17;
    public static final int TAG_ISPRISONBREAK = 8;
    public static final int TAG_LOCATION = 3;
    public static final int TAG_MOBILEBRAND = 4;
    public static final int TAG_MOBILEMODEL = 5;
    public static final int TAG_MOBILEPHONE = 22;
    public static final int TAG_PREINSTALLMARK = 24;
    public static final int TAG_PRODUCTID = 9;
    public static final int TAG_PRODUCTVERSION = 10;
    public static final int TAG_SCENECODES = 1;
    public static final int TAG_SOURCE = 25;
    public static final int TAG_SYSTEMTYPE = 6;
    public static final int TAG_SYSTEMVERSION = 7;
    public static final int TAG_TID = 15;
    public static final int TAG_UMIDTOKEN = 23;
    public static final int TAG_USERID = 2;
    public static final int TAG_UTDID = 12;
    public static final int TAG_WIFIMAC = 18;
    public static final int TAG_WIFINAME = 20;
    /**
     * Assigned an empty list in the static initializer below.
     */
    public static final List<String> DEFAULT_SCENECODES;

    @n(tag = 11, type = Datatype.STRING)
    public String apdid;

    @n(tag = 19, type = Datatype.STRING)
    public String cellid;

    @n(tag = 16, type = Datatype.STRING)
    public String channel;

    /**
     * The only nested message. It is shared by reference with the source in the copy constructor
     * and hashed through MapStringString.hashCode.
     */
    @n(tag = 21)
    public MapStringString externParam;

    @n(tag = 13, type = Datatype.STRING)
    public String imei;

    @n(tag = 14, type = Datatype.STRING)
    public String imsi;

    @n(tag = 17, type = Datatype.STRING)
    public String ip;

    /**
     * Held as a String, not a Boolean, so fillTagValue accepts any text here.
     */
    @n(tag = 8, type = Datatype.STRING)
    public String isPrisonBreak;

    @n(tag = 3, type = Datatype.STRING)
    public String location;

    @n(tag = 4, type = Datatype.STRING)
    public String mobileBrand;

    @n(tag = 5, type = Datatype.STRING)
    public String mobileModel;

    @n(tag = 22, type = Datatype.STRING)
    public String mobilePhone;

    @n(tag = 24, type = Datatype.STRING)
    public String preinstallMark;

    @n(tag = 9, type = Datatype.STRING)
    public String productId;

    @n(tag = 10, type = Datatype.STRING)
    public String productVersion;

    /**
     * The only repeated field. It is also the first term of the hash, where a null list counts as
     * 1 instead of 0.
     */
    @n(label = Label.REPEATED, tag = 1, type = Datatype.STRING)
    public List<String> sceneCodes;

    @n(tag = 25, type = Datatype.STRING)
    public String source;

    @n(tag = 6, type = Datatype.STRING)
    public String systemType;

    @n(tag = 7, type = Datatype.STRING)
    public String systemVersion;

    @n(tag = 15, type = Datatype.STRING)
    public String tid;

    @n(tag = 23, type = Datatype.STRING)
    public String umidToken;

    @n(tag = 2, type = Datatype.STRING)
    public String userId;

    @n(tag = 12, type = Datatype.STRING)
    public String utdid;

    @n(tag = 18, type = Datatype.STRING)
    public String wifimac;

    @n(tag = 20, type = Datatype.STRING)
    public String wifiName;

    /**
     * Leaves all twenty-five fields null.
     */
    public CdpQueryRequestPB() {
    }

    static {
        DEFAULT_SCENECODES = Collections.emptyList();
    }

    /**
     * Copies the fields in tag order after super(pb), using Message.copyOf for the list and plain
     * assignment for everything else. When pb is null the copies are skipped and all fields stay
     * null.
     */
    public CdpQueryRequestPB(CdpQueryRequestPB pb) {
        super(pb);
        if (pb != null) {
            this.sceneCodes = Message.copyOf(pb.sceneCodes);
            this.userId = pb.userId;
            this.location = pb.location;
            this.mobileBrand = pb.mobileBrand;
            this.mobileModel = pb.mobileModel;
            this.systemType = pb.systemType;
            this.systemVersion = pb.systemVersion;
            this.isPrisonBreak = pb.isPrisonBreak;
            this.productId = pb.productId;
            this.productVersion = pb.productVersion;
            this.apdid = pb.apdid;
            this.utdid = pb.utdid;
            this.imei = pb.imei;
            this.imsi = pb.imsi;
            this.tid = pb.tid;
            this.channel = pb.channel;
            this.ip = pb.ip;
            this.wifimac = pb.wifimac;
            this.cellid = pb.cellid;
            this.wifiName = pb.wifiName;
            // The nested map is assigned by reference, so later edits to its entries field show
            // through both messages.
            this.externParam = pb.externParam;
            this.mobilePhone = pb.mobilePhone;
            this.umidToken = pb.umidToken;
            this.preinstallMark = pb.preinstallMark;
            this.source = pb.source;
        }
    }

    /**
     * The identity check returns early. instanceof rejects null and any other class.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CdpQueryRequestPB)) {
            return false;
        }
        CdpQueryRequestPB o = (CdpQueryRequestPB) obj;
        // Compares the twenty-five fields in tag order with the inherited two-argument equals,
        // stopping at the first mismatch. Any field added later must be added here, in hashCode
        // and in the copy constructor.
        if (equals(this.sceneCodes, o.sceneCodes) && equals(this.userId, o.userId) && equals(this.location, o.location) && equals(this.mobileBrand, o.mobileBrand) && equals(this.mobileModel, o.mobileModel) && equals(this.systemType, o.systemType) && equals(this.systemVersion, o.systemVersion) && equals(this.isPrisonBreak, o.isPrisonBreak) && equals(this.productId, o.productId) && equals(this.productVersion, o.productVersion) && equals(this.apdid, o.apdid) && equals(this.utdid, o.utdid) && equals(this.imei, o.imei) && equals(this.imsi, o.imsi) && equals(this.tid, o.tid) && equals(this.channel, o.channel) && equals(this.ip, o.ip) && equals(this.wifimac, o.wifimac) && equals(this.cellid, o.cellid) && equals(this.wifiName, o.wifiName) && equals(this.externParam, o.externParam) && equals(this.mobilePhone, o.mobilePhone) && equals(this.umidToken, o.umidToken) && equals(this.preinstallMark, o.preinstallMark) && equals(this.source, o.source)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A nonzero cached value is returned directly. If the computed hash is exactly 0, it is
        // recomputed on each call because 0 marks an empty cache.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        // The fold starts here. With sceneCodes and userId both null, this line yields (1 * 37 +
        // 0) * 37 = 1369.
        int hashCode = (((this.sceneCodes != null ? this.sceneCodes.hashCode() : 1) * 37) + (this.userId != null ? this.userId.hashCode() : 0)) * 37;
        if (this.location != null) {
            i = this.location.hashCode();
        } else {
            i = 0;
        }
        // Each block from location onward adds one field's hash, 0 if null, and multiplies by 37
        // in the same statement, so the multiply for the next field is already applied.
        hashCode = (hashCode + i) * 37;
        if (this.mobileBrand != null) {
            i = this.mobileBrand.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.mobileModel != null) {
            i = this.mobileModel.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.systemType != null) {
            i = this.systemType.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.systemVersion != null) {
            i = this.systemVersion.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.isPrisonBreak != null) {
            i = this.isPrisonBreak.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.productId != null) {
            i = this.productId.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.productVersion != null) {
            i = this.productVersion.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.apdid != null) {
            i = this.apdid.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.utdid != null) {
            i = this.utdid.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.imei != null) {
            i = this.imei.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.imsi != null) {
            i = this.imsi.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.tid != null) {
            i = this.tid.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.channel != null) {
            i = this.channel.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.ip != null) {
            i = this.ip.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.wifimac != null) {
            i = this.wifimac.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.cellid != null) {
            i = this.cellid.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.wifiName != null) {
            i = this.wifiName.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.externParam != null) {
            // Uses MapStringString's own cached hash, which depends only on its entries.
            i = this.externParam.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.mobilePhone != null) {
            i = this.mobilePhone.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.umidToken != null) {
            i = this.umidToken.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.preinstallMark != null) {
            i = this.preinstallMark.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.source != null) {
            i = this.source.hashCode();
        } else {
            i = 0;
        }
        // The last field, source, is added without a further multiply. In the all-null case, 1369
        // is multiplied by 37 once for each of the twenty-three later fields, and int overflow
        // wraps that into an arbitrary, possibly negative, value.
        result = hashCode + i;
        // Cached on this instance only. Later field assignments leave this stored value unchanged.
        this.hashCode = result;
        return result;
    }

    /**
     * Sets the field for tag and returns this for chaining. The casts throw ClassCastException
     * when value's type does not fit the field, and a null value simply stores null.
     */
    public CdpQueryRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SYSTEMTYPE:
                this.systemType = (String) value;
                break;
            case TAG_SYSTEMVERSION:
                this.systemVersion = (String) value;
                break;
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_LOCATION:
                this.location = (String) value;
                break;
            case TAG_SCENECODES:
                // The repeated field goes through Message.immutableCopyOf instead of keeping the
                // caller's list.
                this.sceneCodes = Message.immutableCopyOf((List) value);
                break;
            case TAG_MOBILEBRAND:
                this.mobileBrand = (String) value;
                break;
            case TAG_MOBILEMODEL:
                this.mobileModel = (String) value;
                break;
            case TAG_ISPRISONBREAK:
                this.isPrisonBreak = (String) value;
                break;
            case TAG_PRODUCTID:
                this.productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                this.productVersion = (String) value;
                break;
            case TAG_APDID:
                this.apdid = (String) value;
                break;
            case TAG_UTDID:
                this.utdid = (String) value;
                break;
            case TAG_IMEI:
                this.imei = (String) value;
                break;
            case TAG_IMSI:
                this.imsi = (String) value;
                break;
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_CHANNEL:
                this.channel = (String) value;
                break;
            case TAG_IP:
                this.ip = (String) value;
                break;
            case TAG_WIFIMAC:
                this.wifimac = (String) value;
                break;
            case TAG_CELLID:
                this.cellid = (String) value;
                break;
            case TAG_WIFINAME:
                this.wifiName = (String) value;
                break;
            case TAG_EXTERNPARAM:
                // Only this case and TAG_SCENECODES take a non-String value.
                this.externParam = (MapStringString) value;
                break;
            case TAG_MOBILEPHONE:
                this.mobilePhone = (String) value;
                break;
            case TAG_UMIDTOKEN:
                this.umidToken = (String) value;
                break;
            case TAG_PREINSTALLMARK:
                this.preinstallMark = (String) value;
                break;
            case TAG_SOURCE:
                this.source = (String) value;
                break;
        }
        // A tag outside 1 to 25 matches no case, so the message is returned unchanged.
        return this;
    }
}
