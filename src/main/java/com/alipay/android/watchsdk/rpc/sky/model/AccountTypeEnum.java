/*
 * Serializable enum with two constants, POCKETMONEY and CHANGECODE, naming account types.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public enum AccountTypeEnum implements Serializable {
    POCKETMONEY,
    CHANGECODE
}
