/*
 * Serializable response whose flag starts false and whose code and message start non-null.
 */
package com.alipay.mobilesecurity.core.model.account.device;

import java.io.Serializable;

public class QueryAuthedDeviceRes implements Serializable {
    public boolean success=false;
    //结果码
    public String resultCode="";
    public String message="";


}
