/*
 * Serializable response; success starts false, resultCode and message start non-null.
 */
package com.alipay.mobilesecurity.core.model.account.device;

import java.io.Serializable;

public class ThirdPartyDeviceIdRes implements Serializable{
    public boolean success=false;
    public String resultCode="";
    public String message="";

}
