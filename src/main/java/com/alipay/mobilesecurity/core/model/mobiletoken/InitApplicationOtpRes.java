/*
 * Result of setting up an application OTP. A new instance reports failure, with an empty rather
 * than null code and message.
 */
package com.alipay.mobilesecurity.core.model.mobiletoken;

import java.io.Serializable;

public class InitApplicationOtpRes implements Serializable {
    public boolean success;
    public String resultCode;
    public String message;
    
    public InitApplicationOtpRes() {
        this.success = false;
        this.resultCode = "";
        this.message = "";
    }
}
