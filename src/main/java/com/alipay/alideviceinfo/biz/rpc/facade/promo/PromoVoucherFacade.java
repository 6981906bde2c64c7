package com.alipay.alideviceinfo.biz.rpc.facade.promo;

import base.app.framework.service.rpc.annotation.RpcAction;
import base.app.framework.service.rpc.annotation.RpcSync;

import com.alipay.alideviceinfo.biz.shared.promo.model.PromoActionReq;
import com.alipay.alideviceinfo.biz.shared.promo.model.PromoActionRes;

public interface PromoVoucherFacade {
    /**
     * The action string is the remote operation key; renaming the method does not change the call.
     */
    @RpcAction("alipay.mobile.alideviceinfo.promo.promoAction")
    @RpcSync
    PromoActionRes promoAction(PromoActionReq req);
}
