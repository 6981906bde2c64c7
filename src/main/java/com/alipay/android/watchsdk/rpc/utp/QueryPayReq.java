/*
 * Request body for the order query call; bizScene and channelTerminalType come preset and the
 * caller fills the rest.
 */
package com.alipay.android.watchsdk.rpc.utp;

import java.io.Serializable;

public class QueryPayReq implements Serializable {
    public BizContent bizContent = new BizContent();
    public String bizScene = "SMART_WEARABLE_BIZ";
    public String decryptFactor;
    public String sign;

    /**
     * Non-static inner class, so each instance belongs to a QueryPayReq; the field initializer
     * above creates one per request.
     */
    public class BizContent implements Serializable {
        public String channelApdidToken;
        public String channelDeviceId;
        public String channelTerminalType = "Wearable";
        public String createChannel;
        public String deviceModel;
        public String outTradeNo;
        public String pid;
    }
}
