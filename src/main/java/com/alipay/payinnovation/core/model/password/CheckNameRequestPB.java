/*
 * Holds the request for a name check as a mutable message of twenty public fields, each bound to a
 * tag number from 1 to 20. Nineteen of the fields are strings and one is a nested
 * DeviceInfoRequestPB. Fields are set directly, or one at a time through fillTagValue, which maps
 * a tag constant to its field. The copy constructor takes every field reference from another
 * instance. equals and hashCode both cover all twenty fields, and hashCode stores its result in
 * the inherited hashCode field so later calls reuse it.
 */
package com.alipay.payinnovation.core.model.password;

import com.alipay.alideviceinfo.common.service.facade.changecode.model.DeviceInfoRequestPB;
import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * A fresh instance from the no-argument constructor has every field null; none of the DEFAULT_
 * values below are assigned by the code here.
 */
public final class CheckNameRequestPB extends Message {

    @n(tag = 1, type = Message.Datatype.STRING)
    public String tid;

    /**
     * 客户端版本号
     */
    @n(tag = 2, type = Message.Datatype.STRING)
    public String clientVersion;

    /**
     * 设备厂商
     */
    @n(tag = 3, type = Message.Datatype.STRING)
    public String manufacturer;

    /**
     * 设备型号
     */
    @n(tag = 4, type = Message.Datatype.STRING)
    public String deviceModel;

    /**
     * 设备渠道包信息
     */
    @n(tag = 5, type = Message.Datatype.STRING)
    public String crowd;

    /**
     * 客户端日志跟踪号
     */
    @n(tag = 6, type = Message.Datatype.STRING)
    public String clientTraceId;

    /**
     * 家长uid
     */
    @n(tag = 7, type = Message.Datatype.STRING)
    public String parentUid;

    /**
     * 孩子uid
     */
    @n(tag = 8, type = Message.Datatype.STRING)
    public String childUid;

    /**
     * 家长手机号
     */
    @n(tag = 9, type = Message.Datatype.STRING)
    public String pmId;

    /**
     * 设备Id
     */
    @n(tag = 10, type = Message.Datatype.STRING)
    public String deviceId;

    /**
     * 操作系统类型
     */
    @n(tag = 11, type = Message.Datatype.STRING)
    public String osType;

    /**
     * 儿童账号id
     */
    @n(tag = 12, type = Message.Datatype.STRING)
    public String childId;

    /**
     * token
     */
    @n(tag = 13, type = Message.Datatype.STRING)
    public String token;

    /**
     * 当前业务id
     */
    @n(tag = 14, type = Message.Datatype.STRING)
    public String bizProd;

    /**
     * 短信模板字段
     */
    @n(tag = 15, type = Message.Datatype.STRING)
    public String otpName;

    /**
     * 短信模板字段
     */
    @n(tag = 16, type = Message.Datatype.STRING)
    public String otpDesc;

    /**
     * 短信模板字段
     */
    @n(tag = 17, type = Message.Datatype.STRING)
    public String otpUid;

    /**
     * 儿童账号绑定模式
     */
    @n(tag = 18, type = Message.Datatype.STRING)
    public String accountModel;

    /**
     * Tag 19 carries a nested DeviceInfoRequestPB rather than a string, so its annotation gives no
     * string datatype.
     */
    @n(tag = 19)
    public DeviceInfoRequestPB deviceInfo;

    /**
     * Tag 20 is declared after deviceInfo's tag 19 and is handled by the last case of fillTagValue
     * and the last term of equals and hashCode.
     */
    @n(tag = 20, type = Message.Datatype.STRING)
    public String selectedName;

    /**
     * All nineteen string defaults are empty strings; deviceInfo has no DEFAULT_ counterpart.
     */
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final String DEFAULT_MANUFACTURER = "";
    public static final String DEFAULT_DEVICEMODEL = "";
    public static final String DEFAULT_CROWD = "";
    public static final String DEFAULT_CLIENTTRACEID = "";
    public static final String DEFAULT_PARENTUID = "";
    public static final String DEFAULT_CHILDUID = "";
    public static final String DEFAULT_PMID = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_OSTYPE = "";
    public static final String DEFAULT_CHILDID = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_BIZPROD = "";
    public static final String DEFAULT_OTPNAME = "";
    public static final String DEFAULT_OTPDESC = "";
    public static final String DEFAULT_OTPUID = "";
    public static final String DEFAULT_ACCOUNTMODEL = "";
    public static final String DEFAULT_SELECTEDNAME = "";

    /**
     * 设备信息
     */
    public static final int TAG_DEVICEINFO = 19;

    /**
     * Each TAG_ value must match the tag number in its field's annotation, because fillTagValue
     * picks the field by these constants. TAG_DEVICEINFO (19) is declared above, which is why this
     * list jumps from 18 to 20.
     */
    public static final int TAG_TID = 1;
    public static final int TAG_CLIENTVERSION = 2;
    public static final int TAG_MANUFACTURER = 3;
    public static final int TAG_DEVICEMODEL = 4;
    public static final int TAG_CROWD = 5;
    public static final int TAG_CLIENTTRACEID = 6;
    public static final int TAG_PARENTUID = 7;
    public static final int TAG_CHILDUID = 8;
    public static final int TAG_PMID = 9;
    public static final int TAG_DEVICEID = 10;
    public static final int TAG_OSTYPE = 11;
    public static final int TAG_CHILDID = 12;
    public static final int TAG_TOKEN = 13;
    public static final int TAG_BIZPROD = 14;
    public static final int TAG_OTPNAME = 15;
    public static final int TAG_OTPDESC = 16;
    public static final int TAG_OTPUID = 17;
    public static final int TAG_ACCOUNTMODEL = 18;
    public static final int TAG_SELECTEDNAME = 20;

    /**
     * Copy constructor: passes the source to the superclass first, then copies each of the twenty
     * field references, so the strings and the deviceInfo object are shared with the source rather
     * than duplicated.
     */
    public CheckNameRequestPB(CheckNameRequestPB message) {
        super(message);
        // A null source still goes to super(message) above, then leaves every field of the new
        // instance null.
        if (message == null) {
            return;
        }
        this.tid = message.tid;
        this.clientVersion = message.clientVersion;
        this.manufacturer = message.manufacturer;
        this.deviceModel = message.deviceModel;
        this.crowd = message.crowd;
        this.clientTraceId = message.clientTraceId;
        this.parentUid = message.parentUid;
        this.childUid = message.childUid;
        this.pmId = message.pmId;
        this.deviceId = message.deviceId;
        this.osType = message.osType;
        this.childId = message.childId;
        this.token = message.token;
        this.bizProd = message.bizProd;
        this.otpName = message.otpName;
        this.otpDesc = message.otpDesc;
        this.otpUid = message.otpUid;
        this.accountModel = message.accountModel;
        // Only the reference is taken, so later changes to the fields of this DeviceInfoRequestPB
        // are seen through both messages.
        this.deviceInfo = message.deviceInfo;
        this.selectedName = message.selectedName;
    }

    /**
     * Leaves every field null, for the caller or fillTagValue to fill in.
     */
    public CheckNameRequestPB(){}

    @Override
    public boolean equals(Object obj) {
        // The identity check avoids comparing twenty fields when an instance is compared with
        // itself.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CheckNameRequestPB)) {
            return false;
        } else {
            CheckNameRequestPB o = (CheckNameRequestPB)obj;
            // Compares field by field through the inherited two-argument equals and stops at the
            // first mismatch; nested deviceInfo goes through the same helper. Any field added to
            // the class must be added here and in hashCode, so that equal messages keep hashing
            // alike.
            return this.equals(this.tid, o.tid) && this.equals(this.clientVersion, o.clientVersion) &&
                    this.equals(this.manufacturer, o.manufacturer) && this.equals(this.deviceModel, o.deviceModel) &&
                    this.equals(this.crowd, o.crowd) && this.equals(this.clientTraceId, o.clientTraceId) &&
                    this.equals(this.parentUid, o.parentUid) && this.equals(this.childUid, o.childUid) &&
                    this.equals(this.pmId, o.pmId) && this.equals(this.deviceId, o.deviceId) &&
                    this.equals(this.osType, o.osType) && this.equals(this.childId, o.childId) &&
                    this.equals(this.token, o.token) && this.equals(this.bizProd, o.bizProd) &&
                    this.equals(this.otpName, o.otpName) && this.equals(this.otpDesc, o.otpDesc) &&
                    this.equals(this.otpUid, o.otpUid) && this.equals(this.accountModel, o.accountModel) &&
                    this.equals(this.deviceInfo, o.deviceInfo) && this.equals(this.selectedName, o.selectedName);
        }
    }

    /**
     * Sets the one field whose TAG_ constant equals tag, casting value to that field's type, and
     * returns this so calls can be chained, e.g. fillTagValue(TAG_TOKEN,
     * t).fillTagValue(TAG_OSTYPE, os).
     */
    public CheckNameRequestPB fillTagValue(int tag, Object value) {
        // A tag with no case, such as 0 or 21, matches nothing, and the message is returned
        // unchanged.
        switch(tag) {
            case TAG_TID:
                // A null value casts without error and clears the field; a non-String value throws
                // ClassCastException before anything is assigned.
                this.tid = (String)value;
                break;
            case TAG_CLIENTVERSION:
                this.clientVersion = (String)value;
                break;
            case TAG_MANUFACTURER:
                this.manufacturer = (String)value;
                break;
            case TAG_DEVICEMODEL:
                this.deviceModel = (String)value;
                break;
            case TAG_CROWD:
                this.crowd = (String)value;
                break;
            case TAG_CLIENTTRACEID:
                this.clientTraceId = (String)value;
                break;
            case TAG_PARENTUID:
                this.parentUid = (String)value;
                break;
            case TAG_CHILDUID:
                this.childUid = (String)value;
                break;
            case TAG_PMID:
                this.pmId = (String)value;
                break;
            case TAG_DEVICEID:
                this.deviceId = (String)value;
                break;
            case TAG_OSTYPE:
                this.osType = (String)value;
                break;
            case TAG_CHILDID:
                this.childId = (String)value;
                break;
            case TAG_TOKEN:
                this.token = (String)value;
                break;
            case TAG_BIZPROD:
                this.bizProd = (String)value;
                break;
            case TAG_OTPNAME:
                this.otpName = (String)value;
                break;
            case TAG_OTPDESC:
                this.otpDesc = (String)value;
                break;
            case TAG_OTPUID:
                this.otpUid = (String)value;
                break;
            case TAG_ACCOUNTMODEL:
                this.accountModel = (String)value;
                break;
            case TAG_DEVICEINFO:
                // Tag 19 is the only case that takes a message object rather than a String.
                this.deviceInfo = (DeviceInfoRequestPB)value;
                break;
            case TAG_SELECTEDNAME:
                // As the last case, the missing break simply falls out of the switch.
                this.selectedName = (String)value;
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Starts from the value cached by an earlier call in the inherited hashCode field; 0 means
        // not yet computed.
        int result = this.hashCode;
        // A message whose fields combine to 0, such as one with every field null, computes 0 again
        // and so is recomputed on every call.
        if (result == 0) {
            // Combines the fields in declaration order as result*37 + fieldHash, with 0 for a null
            // field. For example, if only selectedName is "a", every earlier step yields 0 and the
            // final step gives 0*37 + 97 = 97.
            result = (this.tid != null ? this.tid.hashCode() : 0);
            result = result * 37 + (this.clientVersion != null ? this.clientVersion.hashCode() : 0);
            result = result * 37 + (this.manufacturer != null ? this.manufacturer.hashCode() : 0);
            result = result * 37 + (this.deviceModel != null ? this.deviceModel.hashCode() : 0);
            result = result * 37 + (this.crowd != null ? this.crowd.hashCode() : 0);
            result = result * 37 + (this.clientTraceId != null ? this.clientTraceId.hashCode() : 0);
            result = result * 37 + (this.parentUid != null ? this.parentUid.hashCode() : 0);
            result = result * 37 + (this.childUid != null ? this.childUid.hashCode() : 0);
            result = result * 37 + (this.pmId != null ? this.pmId.hashCode() : 0);
            result = result * 37 + (this.deviceId != null ? this.deviceId.hashCode() : 0);
            result = result * 37 + (this.osType != null ? this.osType.hashCode() : 0);
            result = result * 37 + (this.childId != null ? this.childId.hashCode() : 0);
            result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
            result = result * 37 + (this.bizProd != null ? this.bizProd.hashCode() : 0);
            result = result * 37 + (this.otpName != null ? this.otpName.hashCode() : 0);
            result = result * 37 + (this.otpDesc != null ? this.otpDesc.hashCode() : 0);
            result = result * 37 + (this.otpUid != null ? this.otpUid.hashCode() : 0);
            result = result * 37 + (this.accountModel != null ? this.accountModel.hashCode() : 0);
            result = result * 37 + (this.deviceInfo != null ? this.deviceInfo.hashCode() : 0);
            result = result * 37 + (this.selectedName != null ? this.selectedName.hashCode() : 0);
            // Cached so that later calls skip the twenty-step computation.
            this.hashCode = result;
        }
        return result;
    }
}
