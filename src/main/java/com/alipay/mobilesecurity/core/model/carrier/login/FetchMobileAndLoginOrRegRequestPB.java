/*
 * Carries one request of 28 string fields and two MapStringString fields for a Wire message, each
 * bound to a tag number from 1 to 30. Values come in by direct assignment of the public fields, by
 * fillTagValue with a tag and an Object, or by copying another instance through the copy
 * constructor. equals and hashCode walk all 30 fields in tag order, so both must be extended
 * whenever a field is added.
 */
package com.alipay.mobilesecurity.core.model.carrier.login;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class FetchMobileAndLoginOrRegRequestPB extends Message {

    /**
     * Every DEFAULT_ constant is the empty string, and the two map fields at tags 29 and 30 have
     * none.
     */
    public static final String DEFAULT_CARRIERBIZCODE = "";
    public static final String DEFAULT_ACCESSCODE = "";
    public static final String DEFAULT_CARRIERTYPE = "";
    public static final String DEFAULT_NETTYPE = "";
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_UMIDTOKEN = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_MOBILEBRAND = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_ACCESSPOINT = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_SYSTEMTYPE = "";
    public static final String DEFAULT_SYSTEMVERSION = "";
    public static final String DEFAULT_WIFIMAC = "";
    public static final String DEFAULT_LACID = "";
    public static final String DEFAULT_CELLID = "";
    public static final String DEFAULT_ISPRISONBREAK = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_WIFINODENAME = "";
    public static final String DEFAULT_APDIDTOKEN = "";
    public static final String DEFAULT_APPNAME = "";

    /**
     * Tags run from 1 to 30 without gaps, in field declaration order, and fillTagValue switches on
     * these same constants. A new field therefore needs a tag here, a case there, and a term in
     * the copy constructor, equals and hashCode.
     */
    public static final int TAG_CARRIERBIZCODE = 1;
    public static final int TAG_ACCESSCODE = 2;
    public static final int TAG_CARRIERTYPE = 3;
    public static final int TAG_NETTYPE = 4;
    public static final int TAG_APDID = 5;
    public static final int TAG_UMIDTOKEN = 6;
    public static final int TAG_UTDID = 7;
    public static final int TAG_TID = 8;
    public static final int TAG_PRODUCTID = 9;
    public static final int TAG_PRODUCTVERSION = 10;
    public static final int TAG_SDKVERSION = 11;
    public static final int TAG_CHANNEL = 12;
    public static final int TAG_MOBILEBRAND = 13;
    public static final int TAG_MOBILEMODEL = 14;
    public static final int TAG_ACCESSPOINT = 15;
    public static final int TAG_LONGITUDE = 16;
    public static final int TAG_LATITUDE = 17;
    public static final int TAG_SYSTEMTYPE = 18;
    public static final int TAG_SYSTEMVERSION = 19;
    public static final int TAG_WIFIMAC = 20;
    public static final int TAG_LACID = 21;
    public static final int TAG_CELLID = 22;
    public static final int TAG_ISPRISONBREAK = 23;
    public static final int TAG_IMSI = 24;
    public static final int TAG_IMEI = 25;
    public static final int TAG_WIFINODENAME = 26;
    public static final int TAG_APDIDTOKEN = 27;
    public static final int TAG_APPNAME = 28;
    public static final int TAG_SKYGATEEXTPARAMS = 29;
    public static final int TAG_FETCHEXTPARAMS = 30;

    /**
     * Tag 1, the first field compared in equals and the seed of hashCode; like every field here it
     * stays null until assigned.
     */
    @n(tag = TAG_CARRIERBIZCODE, type = Message.Datatype.STRING)
    public String carrierBizCode;

    /**
     * accessCode
     */
    @n(tag = TAG_ACCESSCODE, type = Message.Datatype.STRING)
    public String accessCode;

    /**
     * carrierType
     */
    @n(tag = TAG_CARRIERTYPE, type = Message.Datatype.STRING)
    public String carrierType;

    /**
     * 当前手机网络类型（wifi，cmwap，cmnet, unknow）
     */
    @n(tag = TAG_NETTYPE, type = Message.Datatype.STRING)
    public String netType;

    /**
     * apdid and the apdidToken field at tag 27 are separate fields, each set, compared and hashed
     * on its own.
     */
    @n(tag = TAG_APDID, type = Message.Datatype.STRING)
    public String apdid;

    /**
     * Stored as a plain String like the fields around it; this class makes no check on format or
     * length.
     */
    @n(tag = TAG_UMIDTOKEN, type = Message.Datatype.STRING)
    public String umidToken;

    /**
     * 设备ID(utdid)
     */
    @n(tag = TAG_UTDID, type = Message.Datatype.STRING)
    public String utdid;

    /**
     * Tag 8, written only by assignment, by the copy constructor or by the TAG_TID case in
     * fillTagValue.
     */
    @n(tag = TAG_TID, type = Message.Datatype.STRING)
    public String tid;

    /**
     * 业务方ID(appKey)
     */
    @n(tag = TAG_PRODUCTID, type = Message.Datatype.STRING)
    public String productId;

    /**
     * 业务apk版本信息
     */
    @n(tag = TAG_PRODUCTVERSION, type = Message.Datatype.STRING)
    public String productVersion;

    /**
     * SDK版本信息
     */
    @n(tag = TAG_SDKVERSION, type = Message.Datatype.STRING)
    public String sdkVersion;

    /**
     * 当前渠道（apple store[phone, pad]，google play，windows phone store，amazon，android默认渠道，android渠道市场（360，baidu），android定制渠道）
     */
    @n(tag = TAG_CHANNEL, type = Message.Datatype.STRING)
    public String channel;

    /**
     * 手机品牌（例如: HTC，MOTO，samusung）
     */
    @n(tag = TAG_MOBILEBRAND, type = Message.Datatype.STRING)
    public String mobileBrand;

    /**
     * 手机型号  （例如：iphone5）
     */
    @n(tag = TAG_MOBILEMODEL, type = Message.Datatype.STRING)
    public String mobileModel;

    /**
     * 接入点
     */
    @n(tag = TAG_ACCESSPOINT, type = Message.Datatype.STRING)
    public String accessPoint;

    /**
     * 经度
     */
    @n(tag = TAG_LONGITUDE, type = Message.Datatype.STRING)
    public String longitude;

    /**
     * 纬度
     */
    @n(tag = TAG_LATITUDE, type = Message.Datatype.STRING)
    public String latitude;

    /**
     * Tag 18 holds the system type and tag 19 its version. Both are free text, as are the
     * longitude and latitude fields above, which keep coordinates as strings rather than numbers.
     */
    @n(tag = TAG_SYSTEMTYPE, type = Message.Datatype.STRING)
    public String systemType;
    /**
     * 手机操作系统版本
     */
    @n(tag = TAG_SYSTEMVERSION, type = Message.Datatype.STRING)
    public String systemVersion;

    /**
     * wifiMac地址
     */
    @n(tag = TAG_WIFIMAC, type = Message.Datatype.STRING)
    public String wifiMac;

    /**
     * 位置区码
     */
    @n(tag = TAG_LACID, type = Message.Datatype.STRING)
    public String lacId;

    /**
     * 小区识别码
     */
    @n(tag = TAG_CELLID, type = Message.Datatype.STRING)
    public String cellId;

    /**
     * 是否越狱
     */
    @n(tag = TAG_ISPRISONBREAK, type = Message.Datatype.STRING)
    public String isPrisonBreak;

    /**
     * 国际移动用户识别码
     */
    @n(tag = TAG_IMSI, type = Message.Datatype.STRING)
    public String imsi;

    /**
     * 它是发送设备的国际身份标识，相当于一个标签
     */
    @n(tag = TAG_IMEI, type = Message.Datatype.STRING)
    public String imei;

    /**
     * Tag 26; the four fields after it each multiply its hash term by 37 once more.
     */
    @n(tag = TAG_WIFINODENAME, type = Message.Datatype.STRING)
    public String wifiNodeName;

    /**
     * Tag 27; as with every string field, fillTagValue casts the value to String, so a non-String
     * passed under this tag throws ClassCastException.
     */
    @n(tag = TAG_APDIDTOKEN, type = Message.Datatype.STRING)
    public String apdidToken;

    /**
     * Tag 28, the last String field; the tags after it carry MapStringString values.
     */
    @n(tag = TAG_APPNAME, type = Message.Datatype.STRING)
    public String appName;

    /**
     * Tag 29 holds a MapStringString, and unlike the string fields its annotation gives only the
     * tag.
     */
    @n(tag = TAG_SKYGATEEXTPARAMS)
    public MapStringString skyGateExtParams;

    /**
     * Tag 30, the last field, so its hash term is added with no further multiplication. With every
     * other field null, hashCode equals fetchExtParams.hashCode(), unless that value is 0.
     */
    @n(tag = TAG_FETCHEXTPARAMS)
    public MapStringString fetchExtParams;

    /**
     * Leaves every field null; callers fill them afterwards by assignment or through fillTagValue.
     */
    public FetchMobileAndLoginOrRegRequestPB() {
    }

    /**
     * Copies all 30 fields from builder one by one. The two maps are copied by reference, so
     * builder and the new object share the same MapStringString instances.
     */
    public FetchMobileAndLoginOrRegRequestPB(FetchMobileAndLoginOrRegRequestPB builder) {
        // super(builder) runs before the null check because Java requires the super call first, so
        // the base constructor also receives a null builder.
        super(builder);
        // A null builder yields the same all-null object as the no-argument constructor.
        if (builder == null) {
            return;
        }
        this.carrierBizCode = builder.carrierBizCode;
        this.accessCode = builder.accessCode;
        this.carrierType = builder.carrierType;
        this.netType = builder.netType;
        this.apdid = builder.apdid;
        this.umidToken = builder.umidToken;
        this.utdid = builder.utdid;
        this.tid = builder.tid;
        this.productId = builder.productId;
        this.productVersion = builder.productVersion;
        this.sdkVersion = builder.sdkVersion;
        this.channel = builder.channel;
        this.mobileBrand = builder.mobileBrand;
        this.mobileModel = builder.mobileModel;
        this.accessPoint = builder.accessPoint;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.systemType = builder.systemType;
        this.systemVersion = builder.systemVersion;
        this.wifiMac = builder.wifiMac;
        this.lacId = builder.lacId;
        this.cellId = builder.cellId;
        this.isPrisonBreak = builder.isPrisonBreak;
        this.imsi = builder.imsi;
        this.imei = builder.imei;
        this.wifiNodeName = builder.wifiNodeName;
        this.apdidToken = builder.apdidToken;
        this.appName = builder.appName;
        this.skyGateExtParams = builder.skyGateExtParams;
        this.fetchExtParams = builder.fetchExtParams;
    }

    /**
     * Sets the one field named by tag to ultimateData after a cast, and returns this so calls can
     * be chained, e.g. fillTagValue(TAG_IMEI, s).fillTagValue(TAG_APPNAME, t). A tag outside 1 to
     * 30 matches no case and changes nothing. A value of the wrong type throws ClassCastException,
     * and a null value clears the field.
     */
    public FetchMobileAndLoginOrRegRequestPB fillTagValue(int tag, Object ultimateData) {
        switch (tag) {
            case TAG_CARRIERBIZCODE:
                this.carrierBizCode = (String) ultimateData;
                break;

            case TAG_ACCESSCODE:
                this.accessCode = (String) ultimateData;
                break;

            case TAG_CARRIERTYPE:
                this.carrierType = (String) ultimateData;
                break;

            case TAG_NETTYPE:
                this.netType = (String) ultimateData;
                break;

            case TAG_APDID:
                this.apdid = (String) ultimateData;
                break;

            case TAG_UMIDTOKEN:
                this.umidToken = (String) ultimateData;
                break;

            case TAG_UTDID:
                this.utdid = (String) ultimateData;
                break;

            case TAG_TID:
                this.tid = (String) ultimateData;
                break;

            case TAG_PRODUCTID:
                this.productId = (String) ultimateData;
                break;

            case TAG_PRODUCTVERSION:
                this.productVersion = (String) ultimateData;
                break;

            case TAG_SDKVERSION:
                this.sdkVersion = (String) ultimateData;
                break;

            case TAG_CHANNEL:
                this.channel = (String) ultimateData;
                break;

            case TAG_MOBILEBRAND:
                this.mobileBrand = (String) ultimateData;
                break;

            case TAG_MOBILEMODEL:
                this.mobileModel = (String) ultimateData;
                break;

            case TAG_ACCESSPOINT:
                this.accessPoint = (String) ultimateData;
                break;

            case TAG_LONGITUDE:
                this.longitude = (String) ultimateData;
                break;

            case TAG_LATITUDE:
                this.latitude = (String) ultimateData;
                break;

            case TAG_SYSTEMTYPE:
                this.systemType = (String) ultimateData;
                break;

            case TAG_SYSTEMVERSION:
                this.systemVersion = (String) ultimateData;
                break;

            case TAG_WIFIMAC:
                this.wifiMac = (String) ultimateData;
                break;

            case TAG_LACID:
                this.lacId = (String) ultimateData;
                break;

            case TAG_CELLID:
                this.cellId = (String) ultimateData;
                break;

            case TAG_ISPRISONBREAK:
                this.isPrisonBreak = (String) ultimateData;
                break;

            case TAG_IMSI:
                this.imsi = (String) ultimateData;
                break;

            case TAG_IMEI:
                this.imei = (String) ultimateData;
                break;
            case TAG_WIFINODENAME:
                this.wifiNodeName = (String) ultimateData;
                break;

            case TAG_APDIDTOKEN:
                this.apdidToken = (String) ultimateData;
                break;
            case TAG_APPNAME:
                this.appName = (String) ultimateData;
                break;

            // Tags 29 and 30 cast to MapStringString instead of String.
            case TAG_SKYGATEEXTPARAMS:
                this.skyGateExtParams = (MapStringString) ultimateData;
                break;

            case TAG_FETCHEXTPARAMS:
                this.fetchExtParams = (MapStringString) ultimateData;
                break;
        }
        // Returned even when no case matched.
        return this;
    }

    /**
     * Two requests are equal when all 30 fields match through the inherited two-argument equals
     * helper, compared in tag order.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Also rejects null, since instanceof is false for null; because the class is final, only
        // another FetchMobileAndLoginOrRegRequestPB passes.
        if (!(obj instanceof FetchMobileAndLoginOrRegRequestPB))
            return false;
        FetchMobileAndLoginOrRegRequestPB o = (FetchMobileAndLoginOrRegRequestPB) obj;
        // The && chain stops at the first differing field, so the cost depends on how early the
        // two objects differ.
        return equals(carrierBizCode, o.carrierBizCode)
                && equals(accessCode, o.accessCode)
                && equals(carrierType, o.carrierType)
                && equals(netType, o.netType)
                && equals(apdid, o.apdid)
                && equals(umidToken, o.umidToken)
                && equals(utdid, o.utdid)
                && equals(tid, o.tid)
                && equals(productId, o.productId)
                && equals(productVersion, o.productVersion)
                && equals(sdkVersion, o.sdkVersion)
                && equals(channel, o.channel)
                && equals(mobileBrand, o.mobileBrand)
                && equals(mobileModel, o.mobileModel)
                && equals(accessPoint, o.accessPoint)
                && equals(longitude, o.longitude)
                && equals(latitude, o.latitude)
                && equals(systemType, o.systemType)
                && equals(systemVersion, o.systemVersion)
                && equals(wifiMac, o.wifiMac)
                && equals(lacId, o.lacId)
                && equals(cellId, o.cellId)
                && equals(isPrisonBreak, o.isPrisonBreak)
                && equals(imsi, o.imsi)
                && equals(imei, o.imei)
                && equals(wifiNodeName, o.wifiNodeName)
                && equals(apdidToken, o.apdidToken)
                && equals(appName, o.appName)
                && equals(skyGateExtParams, o.skyGateExtParams)
                && equals(fetchExtParams, o.fetchExtParams);
    }

    /**
     * Folds all 30 fields in tag order as result = result * 37 + fieldHash, using 0 for a null
     * field. Example: only appName set to "a" (hash 97) gives 97 * 37 * 37 = 132793, since tags 29
     * and 30 each multiply once more.
     */
    @Override
    public int hashCode() {
        // A stored value of 0 means the hash has not been computed yet. A request whose terms sum
        // to 0, such as one with every field null, is recomputed on every call and still returns
        // 0.
        int result = hashCode;
        if (result == 0) {
            // Multiplying by 37 across 30 fields soon overflows int; Java wraps the value
            // silently, so the result can be any int, negatives included.
            result = carrierBizCode != null ? carrierBizCode.hashCode() : 0;

            result = result * 37 + (accessCode != null ? accessCode.hashCode() : 0);

            result = result * 37 + (carrierType != null ? carrierType.hashCode() : 0);

            result = result * 37 + (netType != null ? netType.hashCode() : 0);

            result = result * 37 + (apdid != null ? apdid.hashCode() : 0);

            result = result * 37 + (umidToken != null ? umidToken.hashCode() : 0);

            result = result * 37 + (utdid != null ? utdid.hashCode() : 0);

            result = result * 37 + (tid != null ? tid.hashCode() : 0);

            result = result * 37 + (productId != null ? productId.hashCode() : 0);

            result = result * 37 + (productVersion != null ? productVersion.hashCode() : 0);

            result = result * 37 + (sdkVersion != null ? sdkVersion.hashCode() : 0);

            result = result * 37 + (channel != null ? channel.hashCode() : 0);

            result = result * 37 + (mobileBrand != null ? mobileBrand.hashCode() : 0);

            result = result * 37 + (mobileModel != null ? mobileModel.hashCode() : 0);

            result = result * 37 + (accessPoint != null ? accessPoint.hashCode() : 0);

            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);

            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);

            result = result * 37 + (systemType != null ? systemType.hashCode() : 0);

            result = result * 37 + (systemVersion != null ? systemVersion.hashCode() : 0);

            result = result * 37 + (wifiMac != null ? wifiMac.hashCode() : 0);

            result = result * 37 + (lacId != null ? lacId.hashCode() : 0);

            result = result * 37 + (cellId != null ? cellId.hashCode() : 0);

            result = result * 37 + (isPrisonBreak != null ? isPrisonBreak.hashCode() : 0);

            result = result * 37 + (imsi != null ? imsi.hashCode() : 0);

            result = result * 37 + (imei != null ? imei.hashCode() : 0);

            result = result * 37 + (wifiNodeName != null ? wifiNodeName.hashCode() : 0);

            result = result * 37 + (apdidToken != null ? apdidToken.hashCode() : 0);

            result = result * 37 + (appName != null ? appName.hashCode() : 0);

            result = result * 37 + (skyGateExtParams != null ? skyGateExtParams.hashCode() : 0);

            result = result * 37 + (fetchExtParams != null ? fetchExtParams.hashCode() : 0);

            // The hash is cached only inside the if, so a field changed after this point does not
            // change what later calls return.
            hashCode = result;
        }
        return result;
    }
}
