/*
 * Pre-check result in which success and available are primitive booleans, so both read false when
 * not set.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class PreCheckRes implements Serializable {
    public boolean success;

    public String errorCode;

    public String errorMessage;

    public boolean available;
}
