/*
 * Serializable result holder whose flag starts false and whose strings start non-null.
 */
package com.alipay.mobilesecurity.core.model.account;

import java.io.Serializable;

public class GetAccountResult implements Serializable {
    public boolean success=false;
    public String resultCode="";
    public String message="";
}
