package com.alipay.android.watchsdk.rpc.buscode;

import java.io.Serializable;

/**
 * Card render data returned in QueryCardDataRes, including a genCodeScript entry of type
 * ClientScriptVO.
 */
public class CardRenderVO implements Serializable {
    public String renderType;
    public String authMode;
    public String qrCode;
    public String offlineCert;
    public String certPrivateKey;

    /**
     * The two ints are primitives, so each reads 0 when not set.
     */
    public int expiredTime;
    public int userAuthValidSeconds;
    public ClientScriptVO genCodeScript;

    public String config;
    public String certServiceType;
}
