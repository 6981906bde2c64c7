/*
 * Request for the promoAction RPC; every field is a plain string and stays null until the caller
 * sets it.
 */
package com.alipay.alideviceinfo.biz.shared.promo.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * 促销动作的RPC请求DTO
 *
 */
public class PromoActionReq extends BaseToString {
    public String tid;
    public String promoAction;
    public String deviceId;
    public String parentUid;
    public String childUid;
    public String promoType;
    public String campId;
}
