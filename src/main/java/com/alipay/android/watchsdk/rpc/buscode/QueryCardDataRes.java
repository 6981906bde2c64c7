/*
 * Card data reply whose renderData holds a CardRenderVO and stays null unless set.
 */
package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

public class QueryCardDataRes implements Serializable {
    public boolean success;

    public String errorCode;

    public String errorMessage;

    public CardRenderVO renderData;

}
