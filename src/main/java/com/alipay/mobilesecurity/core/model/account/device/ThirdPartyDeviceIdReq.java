/*
 * Serializable request bundling product, device and app descriptors with two string maps for extra
 * parameters; nothing here fills or checks them.
 */
package com.alipay.mobilesecurity.core.model.account.device;

import java.io.Serializable;
import java.util.Map;

public class ThirdPartyDeviceIdReq implements Serializable {
    public String productId;
    public String productVersion;
    public String brand;
    public String model;
    public String system;
    public String tpdid;
    public Map<String,String> extParams;
    public Map<String,String> extDeviceParams;
   public String appId;
   /**
    * Screen dimensions stay 0 until assigned.
    */
   public int screenWidth=0;
   public int screenHeight=0;
   public String appName;
   public  String version;
   public String host;
   public  String platform;


}
