/*
 * Serializable holder for the single customizeType string of a customize action.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public class CustomizeParams implements Serializable {
    public String customizeType;
}
