/*
 * Result with an error code and message; success is a String here, unlike the boolean in
 * PreCheckRes.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class OpenRes implements Serializable {
    public String success;

    public String errorCode;

    public String errorMessage;
}
