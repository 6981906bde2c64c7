/*
 * Transport request for the card data of one card, extending TransportBaseRequest with card id and
 * type, a changeCard flag asking for a new code, and client, SDK and device details.
 */
package com.alipay.payinnovation.core.model.transport.request;

import java.io.Serializable;

/**
 * changeCard starts false and watchSDKVersion starts at 0 when the sender leaves them unset.
 */
public class TransportCardDataQueryRequest extends TransportBaseRequest implements Serializable {
    /**
     * 卡Id
     */
    public String cardNo;

    /**
     * 卡类型
     */
    public String cardType;

    /**
     * 是否需要生成新的二维码
     */
    public boolean changeCard = false;

    /**
     * 获取码的sdk版本号
     */
    public String codeSDKVersion;

    /**
     * 客户端版本号
     */
    public String clientVersion;

    /**
     * 手机手表标识：手机APP：MOBILE_DEVICE；手表APP：WATCH_DEVICE
     */
    public String deviceSource;

    /**
     * 设备版本号：iPhone：9.1
     */
    public String systemType;

    /**
     * 手表sdk版本号
     */
    public int watchSDKVersion = 0;
}
