/*
 * Plain Serializable holder of nine public string fields, covering app ids and names, device data
 * and a parent and child uid, with no logic or checks; every field defaults to null.
 */
package com.alipay.payinnovation.core.model.watch;

import java.io.Serializable;

public class ParentAuthCodeInfo implements Serializable {
    public String appId;
    public String pmId;
    public String mobileConfigStr;
    public String tid;
    public String deviceName;
    public String sourceFrom;
    public String parentUid;
    public String childUid;
    public String appName;
}
