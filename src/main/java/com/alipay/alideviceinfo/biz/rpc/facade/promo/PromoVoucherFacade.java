/*
 * Client RPC interface for the promo promoAction operation: it sends a PromoActionReq of string
 * identifiers and gets back promo details with a tip.
 */
package com.alipay.alideviceinfo.biz.rpc.facade.promo;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.alideviceinfo.biz.shared.promo.model.PromoActionReq;
import com.alipay.alideviceinfo.biz.shared.promo.model.PromoActionRes;

public interface PromoVoucherFacade {
    @RpcAction("alipay.mobile.alideviceinfo.promo.promoAction")
    @RpcCall
    PromoActionRes promoAction(PromoActionReq req);
}
