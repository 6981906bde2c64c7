/*
 * Transport request for a ride result, extending TransportBaseRequest with card id and type,
 * coordinates as Strings, a city code, an invoke type and a page type.
 */
package com.alipay.payinnovation.core.model.transport.request;

import java.io.Serializable;

/**
 * invokeType is preset to NORMAL, so it holds that value unless the sender sets another one.
 */
public class TransportResultQueryRequest extends TransportBaseRequest implements Serializable {
    /**
     * 卡Id
     */
    public String cardNo;

    /** 卡类型:XPAY-01;BUS-01  */
    public String cardType;

    /**
     * 精度经度值
     */
    public String longitude;

    /**
     * 纬度经度值
     */
    public String latitude;

    /**
     * 城市编码
     */
    public String cityCode;

    /**
     * 调用类型:NORMAL;ENTRY_AUTHORIZED
     */
    public String invokeType = "NORMAL";

    /**
     * 成功页-正常展示;成功页-轻展示
     */
    public String pageType;
}
