/*
 * Serializable plain holder for device and app identity strings plus a free-form extInfos map.
 * Serializing it succeeds only if the Map assigned to extInfos is itself serializable.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;
import java.util.Map;

public class DeviceInfo
  implements Serializable
{
  public String appPackageName;
  public String appProductId;
  public String appSource;
  public String bluetoothMac;
  public String clientKey;
  public String deviceModel;
  public String ecdhFactor;
  public Map<String, String> extInfos;
  public String imei;
  public String imsi;
  public String insideModel;
  public String tidSource;
  public String watchVersion;
  public String wearableType;
}
