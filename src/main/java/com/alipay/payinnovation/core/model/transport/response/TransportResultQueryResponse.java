/*
 * Response to the transport result query, extending TransportBaseResponse with card and invoke
 * type, order and trade numbers, amounts, stations, page display fields and partner details.
 */
package com.alipay.payinnovation.core.model.transport.response;

import java.io.Serializable;

/**
 * Every field is a String with no default, including discountAmount and paidAmount, so amounts
 * arrive as text and any unset field is null. The cardType, invokeType and pageType fields repeat
 * the names used in TransportResultQueryRequest.
 */
public class TransportResultQueryResponse extends TransportBaseResponse implements Serializable {
    /**
     *  卡类型:XPAY-01;BUS-01
     */
    public String cardType;

    /**
     * 调用类型:NORMAL;ENTRY_AUTHORIZED
     */
    public String invokeType;

    /**
     * 合作方Id
     */
    public String partnerId;

    /**
     * 订单号
     */
    public String bizNo;

    /**
     * 优惠信息
     */
    public String discountAmount;

    /**
     * drawTitle
     */
    public String title;

    /**
     * 描述
     */
    public String desc;

    /**
     * 成功页-正常展示;成功页-轻展示
     */
    public String pageType;

    /**
     * 返回按钮的title
     */
    public String backBtnTitle;

    /**
     * 上车站
     */
    public String startStation;

    /**
     * 下车站
     */
    public String endStation;

    /**
     * 站点名字
     */
    public String stationName;

    /**
     * 支付金额，未减优惠
     */
    public String paidAmount;

    /**
     * 服务方信息
     */
    public String servicePartnerInfo;

    /**
     * 支付平台的单号
     */
    public String tradeNo;
}
