/*
 * Holds a Serializable status result whose constructor starts it as a failure with an empty code
 * and message.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import java.io.Serializable;

public class BiometricStatusResp implements Serializable {
    public boolean success;
    public String resultCode;
    public String message;

    public BiometricStatusResp() {
        success = false;
        resultCode = "";
        message = "";
    }
}
