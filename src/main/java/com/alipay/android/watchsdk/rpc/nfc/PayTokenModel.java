/*
 * Serializable holder for one pay token string, nested in agreement results.
 */
package com.alipay.android.watchsdk.rpc.nfc;

import java.io.Serializable;

public class PayTokenModel implements Serializable {
    public String token;
}
