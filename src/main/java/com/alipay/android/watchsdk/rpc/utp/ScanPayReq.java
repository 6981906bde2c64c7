/*
 * Request body for the create-and-pay call, preset for a wearable bar-code payment with numeric
 * currency code 156 and a default subject; callers fill order, buyer, device and signing fields.
 */
package com.alipay.android.watchsdk.rpc.utp;

import java.io.Serializable;

public class ScanPayReq implements Serializable {
    /**
     * Created eagerly so callers can set bizContent fields directly; as a non-static inner class
     * it is tied to this request.
     */
    public BizContent bizContent = new BizContent();
    public String bizScene = "SMART_WEARABLE_BIZ";
    public String decryptFactor;
    public String sign;

    public class BizContent implements Serializable {
        public String bizProduct = "TRANSFER_QRCODE_PAY";
        public String businessParamsSign;
        public String buyerId;
        public String channelApdidToken;
        public String channelDeviceId;
        public String channelTerminalType = "Wearable";
        public String createChannel;
        public String currency = "156";
        public String deviceModel;
        public String dynamicId;
        public String dynamicIdType = "bar_code";
        /**
         * ExtendParams is also inner to ScanPayReq, so building it inside BizContent binds it to
         * the same enclosing request.
         */
        public ExtendParams extendParams = new ExtendParams();
        public String merchantOrderNo;
        public String orderScene;
        public String outTradeNo;
        public String pid;
        public String sellerId;
        public String shopId;
        public String subject = "商品";
        public String totalFee;
    }

    /**
     * Every value is a string, including flag-like fields such as isDynamicCode and useScan.
     */
    public class ExtendParams implements Serializable {
        public String apiMethod;
        public String business_info;
        public String codeBizScene;
        public String codeScanTime;
        public String code_ext_info;
        public String isDynamicCode;
        public String monitorToken;
        public String originBizCodeType;
        public String serviceBizType;
        public String useScan;
    }
}
