/*
 * Serializable summary of one card, listed inside QueryAllCardsRes, with its number, type and
 * title.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class CardBaseVO implements Serializable {
    public String cardNo;

    public String cardType;
    public String title;
}
