/*
 * Serializable result: success defaults to false, while code and message default to empty strings.
 */
package com.alipay.mobilesecurity.core.model.face;

import java.io.Serializable;

public class FaceCloseRes implements Serializable {
    public boolean success = false;
    public String resultCode = "";
    public String message = "";
}
