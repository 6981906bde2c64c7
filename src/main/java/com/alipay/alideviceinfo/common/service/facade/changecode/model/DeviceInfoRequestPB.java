/*
 * Wire message that carries device and app identity for a device-info request: thirteen string
 * fields plus one MapStringString of extra entries, each annotated with its tag constant. Fields
 * can be set directly, copied from another instance by the copy constructor, or set one at a time
 * by tag through fillTagValue, which returns the instance so calls chain. equals compares all
 * fourteen fields. hashCode folds the same fields in tag order and caches the result in the
 * inherited hashCode field, so it should be called only once the fields are settled.
 */
package com.alipay.alideviceinfo.common.service.facade.changecode.model;

import com.alipay.payinnovation.core.model.password.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 设备信息请求 DTO
 *
 */
public final class DeviceInfoRequestPB extends Message {
    public static final String DEFAULT_INSIDEMODEL     = "";
    public static final String DEFAULT_WEARABLETYPE    = "";
    public static final String DEFAULT_APPSOURCE       = "";
    public static final String DEFAULT_APPPRODUCTID    = "";
    public static final String DEFAULT_DEVICEMODEL     = "";
    public static final String DEFAULT_TIDSOURCE       = "";
    public static final String DEFAULT_WATCHVERSION    = "";
    public static final String DEFAULT_CLIENTKEY       = "";
    public static final String DEFAULT_BLUETOOTHMAC    = "";
    public static final String DEFAULT_ECDHFACTOR     = "";
    public static final String DEFAULT_APPPACKAGENAME  = "";
    public static final String DEFAULT_IMSI            = "";
    public static final String DEFAULT_IMEI            = "";

    /**
     * Each number from 1 to 14 is used exactly once, though the constants are not declared in tag
     * order. fillTagValue switches on the same numbers as literals, so changing a constant here
     * means changing the matching case there too.
     */
    public static final int    TAG_INSIDEMODEL         = 9;
    public static final int    TAG_WEARABLETYPE        = 13;
    public static final int    TAG_APPSOURCE           = 10;
    public static final int    TAG_APPPRODUCTID        = 8;
    public static final int    TAG_DEVICEMODEL         = 6;
    public static final int    TAG_TIDSOURCE           = 4;
    public static final int    TAG_WATCHVERSION        = 11;
    public static final int    TAG_CLIENTKEY           = 3;
    public static final int    TAG_BLUETOOTHMAC        = 5;
    public static final int    TAG_ECDHFACTOR          = 12;
    public static final int    TAG_APPPACKAGENAME      = 7;
    public static final int    TAG_IMSI                = 2;
    public static final int    TAG_IMEI                = 1;
    public static final int    TAG_EXTINFOS            = 14;

    /**
     * The tag, not the declaration order, identifies each field; hashCode folds the fields in tag
     * order from imei (1) to extInfos (14).
     */
    @n(tag = TAG_INSIDEMODEL, type = Datatype.STRING)
    public String            insideModel;
    @n(tag = TAG_WEARABLETYPE, type = Datatype.STRING)
    public String            wearableType;
    @n(tag = TAG_APPSOURCE, type = Datatype.STRING)
    public String            appSource;
    @n(tag = TAG_APPPRODUCTID, type = Datatype.STRING)
    public String            appProductId;
    @n(tag = TAG_DEVICEMODEL, type = Datatype.STRING)
    public String            deviceModel;
    @n(tag = TAG_TIDSOURCE, type = Datatype.STRING)
    public String            tidSource;
    @n(tag = TAG_WATCHVERSION, type = Datatype.STRING)
    public String            watchVersion;
    @n(tag = TAG_CLIENTKEY, type = Datatype.STRING)
    public String            clientKey;
    @n(tag = TAG_BLUETOOTHMAC, type = Datatype.STRING)
    public String            bluetoothMac;
    @n(tag = TAG_ECDHFACTOR, type = Datatype.STRING)
    public String            ecdhFactor;
    @n(tag = TAG_APPPACKAGENAME, type = Datatype.STRING)
    public String            appPackageName;
    @n(tag = TAG_IMSI, type = Datatype.STRING)
    public String            imsi;
    @n(tag = TAG_IMEI, type = Datatype.STRING)
    public String            imei;
    /**
     * The only field that is not a string; fillTagValue casts its value to MapStringString.
     */
    @n(tag = TAG_EXTINFOS)
    public MapStringString   extInfos;

    /**
     * Leaves every field null.
     */
    public DeviceInfoRequestPB() {

    }

    /**
     * Shallow copy: each field is assigned by reference, so the copy and the source share the same
     * extInfos map instance.
     */
    public DeviceInfoRequestPB(DeviceInfoRequestPB message) {
        super(message);
        // super runs first because Java requires it; a null source then just yields an instance
        // with all fields null.
        if (message == null) {
            return;
        }
        this.insideModel = message.insideModel;
        this.wearableType = message.wearableType;
        this.appSource = message.appSource;
        this.appProductId = message.appProductId;
        this.deviceModel = message.deviceModel;
        this.tidSource = message.tidSource;
        this.watchVersion = message.watchVersion;
        this.clientKey = message.clientKey;
        this.bluetoothMac = message.bluetoothMac;
        this.ecdhFactor = message.ecdhFactor;
        this.appPackageName = message.appPackageName;
        this.imsi = message.imsi;
        this.imei = message.imei;
        this.extInfos = message.extInfos;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so passing this check means obj is exactly a DeviceInfoRequestPB.
        if (!(obj instanceof DeviceInfoRequestPB)) {
            return false;
        }
        DeviceInfoRequestPB msg =(DeviceInfoRequestPB)obj;
        // All fourteen fields must match through the two-argument equals helper; one differing
        // field makes the whole result false.
        return equals(insideModel, msg.insideModel) && equals(wearableType, msg.wearableType)
        && equals(appSource, msg.appSource) && equals(appProductId, msg.appProductId)
        && equals(deviceModel, msg.deviceModel) && equals(tidSource, msg.tidSource)
        && equals(watchVersion, msg.watchVersion) && equals(clientKey, msg.clientKey)
        && equals(bluetoothMac, msg.bluetoothMac) && equals(ecdhFactor, msg.ecdhFactor)
        && equals(appPackageName, msg.appPackageName) && equals(imsi, msg.imsi)
        && equals(imei, msg.imei) && equals(extInfos, msg.extInfos);
    }

    /**
     * Sets the field whose tag matches and returns this, so calls chain. A value of the wrong type
     * throws ClassCastException, while a null value passes the cast and clears the field. For
     * example, fillTagValue(2, "x") sets imsi, because TAG_IMSI is 2.
     */
    public DeviceInfoRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.imei = ((String)value);
                break;
            case 2:
                this.imsi = ((String)value);
                break;
            case 3:
                this.clientKey = ((String)value);
                break;
            case 4:
                this.tidSource = ((String)value);
                break;
            case 5:
                this.bluetoothMac = ((String)value);
                break;
            case 6:
                this.deviceModel = ((String)value);
                break;
            case 7:
                this.appPackageName = ((String)value);
                break;
            case 8:
                this.appProductId = ((String)value);
                break;
            case 9:
                this.insideModel = ((String)value);
                break;
            case 10:
                this.appSource = ((String)value);
                break;
            case 11:
                this.watchVersion = ((String)value);
                break;
            case 12:
                this.ecdhFactor = ((String)value);
                break;
            case 13:
                this.wearableType = ((String)value);
                break;
            // Tag 14 has no break of its own; it runs on into the default branch, which only
            // breaks, so extInfos is the only field that changes.
            case 14:
                this.extInfos = ((MapStringString)value);
            // Tags outside 1 to 14 change nothing and still return this.
            default:
                break;
        }
        return this;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means no hash has been computed yet. If the fields truly hash to 0,
        // the value is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Each non-null field contributes its own hashCode and each null field contributes 0,
            // with a multiply by 37 between steps, and int overflow simply wraps. If only extInfos
            // is set, the result is extInfos.hashCode(). If only imei is set with hash h, the
            // result is h times 37 to the thirteenth power, wrapped to int.
            hashCode = ((((((((((((
                    (this.imei != null ? this.imei.hashCode() : 0) * 37
                    + (this.imsi != null ? this.imsi.hashCode() : 0)) * 37
                    + (this.clientKey != null ? this.clientKey.hashCode() : 0)) * 37
                    + (this.tidSource != null ? this.tidSource.hashCode() : 0)) * 37
                    + (this.bluetoothMac != null ? this.bluetoothMac.hashCode() : 0)) * 37
                    + (this.deviceModel != null ? this.deviceModel.hashCode() : 0)) * 37
                    + (this.appPackageName != null ? this.appPackageName.hashCode() : 0)) * 37
                    + (this.appProductId != null ? this.appProductId.hashCode() : 0)) * 37
                    + (this.insideModel != null ? this.insideModel.hashCode() : 0)) * 37
                    + (this.appSource != null ? this.appSource.hashCode() : 0)) * 37
                    + (this.watchVersion != null ? this.watchVersion.hashCode() : 0)) * 37
                    + (this.ecdhFactor != null ? this.ecdhFactor.hashCode() : 0)) * 37
                    + (this.wearableType != null ? this.wearableType.hashCode() : 0)) * 37
                    + (this.extInfos != null ? this.extInfos.hashCode() : 0);
            // Once a value is cached, later field changes made through fillTagValue or direct
            // assignment are not reflected in it.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
