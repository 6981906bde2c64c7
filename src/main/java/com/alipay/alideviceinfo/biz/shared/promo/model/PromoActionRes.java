/*
 * Response for the promoAction RPC, adding a PromoActionInfo and a tip string to the common
 * response fields; it is also declared Serializable.
 */
package com.alipay.alideviceinfo.biz.shared.promo.model;

import com.alipay.alideviceinfo.common.service.facade.pocketmoney.model.PromoActionInfo;
import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class PromoActionRes extends BaseRpcResponse implements Serializable {
    public PromoActionInfo promoActionInfo;
    public String           tip;
}
