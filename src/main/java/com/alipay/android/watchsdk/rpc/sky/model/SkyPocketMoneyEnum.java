/*
 * Pocket-money model of a pay-fail entry: pocketMoney, changeCode, or all.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public enum SkyPocketMoneyEnum implements Serializable {
    pocketMoney,
    changeCode,
    all
}
