/*
 * Describes a device and its app as a Wire message: thirteen string fields under tags 1 to 13,
 * plus a nested MapStringString named extInfos under tag 14. Callers either copy another instance
 * or set fields by tag number through fillTagValue, using the TAG_ constants as keys. equals
 * compares all fourteen fields, and hashCode folds the same fourteen, in the same order, into a
 * cached value, so the two stay consistent. The cache is not cleared on writes, so set fields
 * before hashCode is first read.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class DeviceInfoPB extends Message {

  public static final String DEFAULT_IMEI = "";
  public static final String DEFAULT_IMSI = "";
  public static final String DEFAULT_CLIENTKEY = "";
  public static final String DEFAULT_TIDSOURCE = "";
  public static final String DEFAULT_BLUETOOTHMAC = "";
  public static final String DEFAULT_DEVICEMODEL = "";
  public static final String DEFAULT_APPPACKAGENAME = "";
  public static final String DEFAULT_APPPRODUCTID = "";
  public static final String DEFAULT_INSIDEMODEL = "";
  public static final String DEFAULT_APPSOURCE = "";
  public static final String DEFAULT_WATCHVERSION = "";
  public static final String DEFAULT_ECDHFACTOR = "";
  public static final String DEFAULT_WEARABLETYPE = "";

  /**
   * These numbers match the annotation tags on the fields below and are the keys fillTagValue
   * switches on; changing one without the other sends values to the wrong field.
   */
  public static final int TAG_IMEI = 1;
  public static final int TAG_IMSI = 2;
  public static final int TAG_CLIENTKEY = 3;
  public static final int TAG_TIDSOURCE = 4;
  public static final int TAG_BLUETOOTHMAC = 5;
  public static final int TAG_DEVICEMODEL = 6;
  public static final int TAG_APPPACKAGENAME = 7;
  public static final int TAG_APPPRODUCTID = 8;
  public static final int TAG_INSIDEMODEL = 9;
  public static final int TAG_APPSOURCE = 10;
  public static final int TAG_WATCHVERSION = 11;
  public static final int TAG_ECDHFACTOR = 12;
  public static final int TAG_WEARABLETYPE = 13;
  public static final int TAG_EXTINFOS = 14;

  @n(tag = 1, type = Datatype.STRING)
  public String imei;

  @n(tag = 2, type = Datatype.STRING)
  public String imsi;

  @n(tag = 3, type = Datatype.STRING)
  public String clientKey;

  @n(tag = 4, type = Datatype.STRING)
  public String tidSource;

  @n(tag = 5, type = Datatype.STRING)
  public String bluetoothMac;

  @n(tag = 6, type = Datatype.STRING)
  public String deviceModel;

  @n(tag = 7, type = Datatype.STRING)
  public String appPackageName;

  @n(tag = 8, type = Datatype.STRING)
  public String appProductId;

  @n(tag = 9, type = Datatype.STRING)
  public String insideModel;

  @n(tag = 10, type = Datatype.STRING)
  public String appSource;

  @n(tag = 11, type = Datatype.STRING)
  public String watchVersion;

  @n(tag = 12, type = Datatype.STRING)
  public String ecdhFactor;

  @n(tag = 13, type = Datatype.STRING)
  public String wearableType;

  /**
   * Unlike the string fields, this one carries no datatype argument and holds a nested message, so
   * its equality and hash come from MapStringString.
   */
  @n(tag = 14)
  public MapStringString extInfos;

  public DeviceInfoPB() {
  }

  /**
   * Each field reference is assigned as is, so extInfos is not rebuilt: the copy and the source
   * share one MapStringString instance, and reassigning its entries field is seen through both.
   */
  public DeviceInfoPB(DeviceInfoPB deviceInfoPB) {
    super(deviceInfoPB);
    // A null source yields an instance with every field left null.
    if (deviceInfoPB == null) {
      return;
    }
    this.imei = deviceInfoPB.imei;
    this.imsi = deviceInfoPB.imsi;
    this.clientKey = deviceInfoPB.clientKey;
    this.tidSource = deviceInfoPB.tidSource;
    this.bluetoothMac = deviceInfoPB.bluetoothMac;
    this.deviceModel = deviceInfoPB.deviceModel;
    this.appPackageName = deviceInfoPB.appPackageName;
    this.appProductId = deviceInfoPB.appProductId;
    this.insideModel = deviceInfoPB.insideModel;
    this.appSource = deviceInfoPB.appSource;
    this.watchVersion = deviceInfoPB.watchVersion;
    this.ecdhFactor = deviceInfoPB.ecdhFactor;
    this.wearableType = deviceInfoPB.wearableType;
    this.extInfos = deviceInfoPB.extInfos;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceInfoPB)) {
      return false;
    }

    DeviceInfoPB deviceInfoPB = (DeviceInfoPB) o;
    // Returns false at the first differing field; extInfos is compared last, through
    // MapStringString's own equals, which compares the entry lists.
    return equals(this.imei, deviceInfoPB.imei)
            && equals(this.imsi, deviceInfoPB.imsi)
            && equals(this.clientKey, deviceInfoPB.clientKey)
            && equals(this.tidSource, deviceInfoPB.tidSource)
            && equals(this.bluetoothMac, deviceInfoPB.bluetoothMac)
            && equals(this.deviceModel, deviceInfoPB.deviceModel)
            && equals(this.appPackageName, deviceInfoPB.appPackageName)
            && equals(this.appProductId, deviceInfoPB.appProductId)
            && equals(this.insideModel, deviceInfoPB.insideModel)
            && equals(this.appSource, deviceInfoPB.appSource)
            && equals(this.watchVersion, deviceInfoPB.watchVersion)
            && equals(this.ecdhFactor, deviceInfoPB.ecdhFactor)
            && equals(this.wearableType, deviceInfoPB.wearableType)
            && equals(this.extInfos, deviceInfoPB.extInfos);
  }

    /**
     * Assigns the value to the field named by tag and returns this for chaining; a tag outside 1
     * to 14 is ignored, a null value clears the field, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public DeviceInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_IMEI:
                this.imei = (String) value;
                break;
            case TAG_IMSI:
                this.imsi = (String) value;
                break;
            case TAG_CLIENTKEY:
                this.clientKey = (String) value;
                break;
            case TAG_TIDSOURCE:
                this.tidSource = (String) value;
                break;
            case TAG_BLUETOOTHMAC:
                this.bluetoothMac = (String) value;
                break;
            case TAG_DEVICEMODEL:
                this.deviceModel = (String) value;
                break;
            case TAG_APPPACKAGENAME:
                this.appPackageName = (String) value;
                break;
            case TAG_APPPRODUCTID:
                this.appProductId = (String) value;
                break;
            case TAG_INSIDEMODEL:
                this.insideModel = (String) value;
                break;
            case TAG_APPSOURCE:
                this.appSource = (String) value;
                break;
            case TAG_WATCHVERSION:
                this.watchVersion = (String) value;
                break;
            case TAG_ECDHFACTOR:
                this.ecdhFactor = (String) value;
                break;
            case TAG_WEARABLETYPE:
                this.wearableType = (String) value;
                break;
            case TAG_EXTINFOS:
                // This is the only cast that is not to String: tag 14 expects a MapStringString
                // instance, not a java.util.Map.
                this.extInfos = (MapStringString) value;
                break;
        }
        return this;
    }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so an instance whose fields all hash to zero, for example when
    // all are null, is recomputed on every call.
    if (hashCode == 0) {
      // Each following step multiplies the running result by 37 and adds the next field's hash, or
      // 0 for null. With only imei set, the result is imei's hash times 37 to the thirteenth
      // power, wrapped to int range.
      int result = imei != null ? imei.hashCode() : 0;
      result = result * 37 + (imsi != null ? imsi.hashCode() : 0);
      result = result * 37 + (clientKey != null ? clientKey.hashCode() : 0);
      result = result * 37 + (tidSource != null ? tidSource.hashCode() : 0);
      result = result * 37 + (bluetoothMac != null ? bluetoothMac.hashCode() : 0);
      result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
      result = result * 37 + (appPackageName != null ? appPackageName.hashCode() : 0);
      result = result * 37 + (appProductId != null ? appProductId.hashCode() : 0);
      result = result * 37 + (insideModel != null ? insideModel.hashCode() : 0);
      result = result * 37 + (appSource != null ? appSource.hashCode() : 0);
      result = result * 37 + (watchVersion != null ? watchVersion.hashCode() : 0);
      result = result * 37 + (ecdhFactor != null ? ecdhFactor.hashCode() : 0);
      result = result * 37 + (wearableType != null ? wearableType.hashCode() : 0);
      result = result * 37 + (extInfos != null ? extInfos.hashCode() : 0);
      hashCode = result;
    }
    return hashCode;
  }
}
