/*
 * Result of a mobile-binding query. A new instance reports failure, with an empty, non-null code
 * and message.
 */
package com.alipay.mobilesecurity.core.model.mobilebind;

import java.io.Serializable;

public class MobileBindQueryRes implements Serializable {
    public boolean success;
    public String resultCode;
    public String message;
    
    public MobileBindQueryRes() {
        this.success = false;
        this.resultCode = "";
        this.message = "";
    }
}
