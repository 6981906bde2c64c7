/*
 * Serializable result holder with the same three fields and defaults as MdeductDetailRes.
 */
package com.alipay.mobilesecurity.core.model.auth.res;

import java.io.Serializable;

public class MdeductListRes implements Serializable {
    public String message = "";
    public String resultCode = "";
    public boolean success = false;
}
