/*
 * Plain serializable description of one bound wearable device: vendor, model, mac, tid and name
 * strings, its AgreementItem list, and two flags that start false.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;
import java.util.List;

public class WatchItem
  implements Serializable
{
  public String wearableType;
  public boolean isNewVersion = false;
  public String vendor;
  public String model;
  public String mac;
  public String tid;
  public String deviceName;
  public boolean isOpen = false;
  public List<AgreementItem> agreementItems;
}
