/*
 * Describes a device and its app as a Wire message of fourteen tagged fields: thirteen strings
 * such as imei, imsi, clientKey, bluetoothMac and ecdhFactor, plus a MapStringString in extInfos.
 * The copy constructor, equals, fillTagValue and hashCode each handle the fields in tag order from
 * 1 to 14, while the declarations are sorted by name. The tag constants, field annotations and
 * these four methods must therefore be kept in step so that no field is dropped. The hash is
 * cached in the inherited field after its first computation.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class DeviceInfoPB
  extends Message
{
  /**
   * There are thirteen defaults, one per string field; extInfos has none. No shown method reads
   * them, so unset fields stay null.
   */
  public static final String DEFAULT_APPPACKAGENAME = "";
  public static final String DEFAULT_APPPRODUCTID = "";
  public static final String DEFAULT_APPSOURCE = "";
  public static final String DEFAULT_BLUETOOTHMAC = "";
  public static final String DEFAULT_CLIENTKEY = "";
  public static final String DEFAULT_DEVICEMODEL = "";
  public static final String DEFAULT_ECDHFACTOR = "";
  public static final String DEFAULT_IMEI = "";
  public static final String DEFAULT_IMSI = "";
  public static final String DEFAULT_INSIDEMODEL = "";
  public static final String DEFAULT_TIDSOURCE = "";
  public static final String DEFAULT_WATCHVERSION = "";
  public static final String DEFAULT_WEARABLETYPE = "";
  /**
   * Tags run from 1 to 14 with no gaps. Each must match the number in its field's annotation, so
   * that fillTagValue writes the field that carries that number.
   */
  public static final int TAG_APPPACKAGENAME = 7;
  public static final int TAG_APPPRODUCTID = 8;
  public static final int TAG_APPSOURCE = 10;
  public static final int TAG_BLUETOOTHMAC = 5;
  public static final int TAG_CLIENTKEY = 3;
  public static final int TAG_DEVICEMODEL = 6;
  public static final int TAG_ECDHFACTOR = 12;
  public static final int TAG_EXTINFOS = 14;
  public static final int TAG_IMEI = 1;
  public static final int TAG_IMSI = 2;
  public static final int TAG_INSIDEMODEL = 9;
  public static final int TAG_TIDSOURCE = 4;
  public static final int TAG_WATCHVERSION = 11;
  public static final int TAG_WEARABLETYPE = 13;
  @n(tag=7, type=Message.Datatype.STRING)
  public String appPackageName;
  @n(tag=8, type=Message.Datatype.STRING)
  public String appProductId;
  @n(tag=10, type=Message.Datatype.STRING)
  public String appSource;
  @n(tag=5, type=Message.Datatype.STRING)
  public String bluetoothMac;
  @n(tag=3, type=Message.Datatype.STRING)
  public String clientKey;
  @n(tag=6, type=Message.Datatype.STRING)
  public String deviceModel;
  @n(tag=12, type=Message.Datatype.STRING)
  public String ecdhFactor;
  /**
   * This is the only non-string field. It is copied, compared and hashed as a single object, so
   * its own equals and hashCode decide those results.
   */
  @n(tag=14)
  public MapStringString extInfos;
  @n(tag=1, type=Message.Datatype.STRING)
  public String imei;
  @n(tag=2, type=Message.Datatype.STRING)
  public String imsi;
  @n(tag=9, type=Message.Datatype.STRING)
  public String insideModel;
  @n(tag=4, type=Message.Datatype.STRING)
  public String tidSource;
  @n(tag=11, type=Message.Datatype.STRING)
  public String watchVersion;
  @n(tag=13, type=Message.Datatype.STRING)
  public String wearableType;
  
  public DeviceInfoPB() {}
  
  /**
   * Copies all fourteen references, so extInfos points to the same object in both instances; a
   * null source copies nothing.
   */
  public DeviceInfoPB(DeviceInfoPB source)
  {
    super(source);
    if (source == null) {
      return;
    }
    this.imei = source.imei;
    this.imsi = source.imsi;
    this.clientKey = source.clientKey;
    this.tidSource = source.tidSource;
    this.bluetoothMac = source.bluetoothMac;
    this.deviceModel = source.deviceModel;
    this.appPackageName = source.appPackageName;
    this.appProductId = source.appProductId;
    this.insideModel = source.insideModel;
    this.appSource = source.appSource;
    this.watchVersion = source.watchVersion;
    this.ecdhFactor = source.ecdhFactor;
    this.wearableType = source.wearableType;
    this.extInfos = source.extInfos;
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceInfoPB)) {
      return false;
    }
    DeviceInfoPB other = (DeviceInfoPB)o;
    // Thirteen fields are chained with &&, so comparison stops at the first difference; extInfos
    // is checked last in its own if.
    if ((equals(this.imei, other.imei)) && (equals(this.imsi, other.imsi)) && (equals(this.clientKey, other.clientKey)) && (equals(this.tidSource, other.tidSource)) && (equals(this.bluetoothMac, other.bluetoothMac)) && (equals(this.deviceModel, other.deviceModel)) && (equals(this.appPackageName, other.appPackageName)) && (equals(this.appProductId, other.appProductId)) && (equals(this.insideModel, other.insideModel)) && (equals(this.appSource, other.appSource)) && (equals(this.watchVersion, other.watchVersion)) && (equals(this.ecdhFactor, other.ecdhFactor)) && (equals(this.wearableType, other.wearableType))) {
      if (equals(this.extInfos, other.extInfos)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Every case returns directly. The matching field is set, and an unknown tag such as 0 or 15
   * changes nothing. A value of the wrong type throws ClassCastException.
   */
  public DeviceInfoPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      return this;
    case TAG_IMEI: 
      this.imei = ((String)value);
      return this;
    case TAG_IMSI: 
      this.imsi = ((String)value);
      return this;
    case TAG_CLIENTKEY: 
      this.clientKey = ((String)value);
      return this;
    case TAG_TIDSOURCE: 
      this.tidSource = ((String)value);
      return this;
    case TAG_BLUETOOTHMAC: 
      this.bluetoothMac = ((String)value);
      return this;
    case TAG_DEVICEMODEL: 
      this.deviceModel = ((String)value);
      return this;
    case TAG_APPPACKAGENAME: 
      this.appPackageName = ((String)value);
      return this;
    case TAG_APPPRODUCTID: 
      this.appProductId = ((String)value);
      return this;
    case TAG_INSIDEMODEL: 
      this.insideModel = ((String)value);
      return this;
    case TAG_APPSOURCE: 
      this.appSource = ((String)value);
      return this;
    case TAG_WATCHVERSION: 
      this.watchVersion = ((String)value);
      return this;
    case TAG_ECDHFACTOR: 
      this.ecdhFactor = ((String)value);
      return this;
    case TAG_WEARABLETYPE: 
      this.wearableType = ((String)value);
      return this;
    case TAG_EXTINFOS: 
      this.extInfos = ((MapStringString)value);
      return this;
    }
  }
  
  public int hashCode()
  {
    // cached in the inherited field; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      // The running value is multiplied by 37 thirteen times, so it overflows int and wraps
      // silently. For example, imei "a" alone contributes 97 times 37 to the 13th power, reduced
      // to 32 bits.
      result = this.imei != null ? this.imei.hashCode() : 0;
      result = result * 37 + (this.imsi != null ? this.imsi.hashCode() : 0);
      result = result * 37 + (this.clientKey != null ? this.clientKey.hashCode() : 0);
      result = result * 37 + (this.tidSource != null ? this.tidSource.hashCode() : 0);
      result = result * 37 + (this.bluetoothMac != null ? this.bluetoothMac.hashCode() : 0);
      result = result * 37 + (this.deviceModel != null ? this.deviceModel.hashCode() : 0);
      result = result * 37 + (this.appPackageName != null ? this.appPackageName.hashCode() : 0);
      result = result * 37 + (this.appProductId != null ? this.appProductId.hashCode() : 0);
      result = result * 37 + (this.insideModel != null ? this.insideModel.hashCode() : 0);
      result = result * 37 + (this.appSource != null ? this.appSource.hashCode() : 0);
      result = result * 37 + (this.watchVersion != null ? this.watchVersion.hashCode() : 0);
      result = result * 37 + (this.ecdhFactor != null ? this.ecdhFactor.hashCode() : 0);
      result = result * 37 + (this.wearableType != null ? this.wearableType.hashCode() : 0);
      // extInfos is folded in last; when it is null, this step just yields result * 37.
      result = result * 37 + (this.extInfos != null ? this.extInfos.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
