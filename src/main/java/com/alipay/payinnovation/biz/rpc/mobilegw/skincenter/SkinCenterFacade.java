/*
 * Declares the skin center operations offered through the mobile gateway, each bound by RpcAction
 * to its own action name under the skincenter prefix. Four methods pair a dedicated request type
 * with a matching response type.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.skincenter;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.core.model.skincenter.CurSkinRes;
import com.alipay.payinnovation.core.model.skincenter.SkinDetailReq;
import com.alipay.payinnovation.core.model.skincenter.SkinDetailRes;
import com.alipay.payinnovation.core.model.skincenter.SkinExchangeReq;
import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.payinnovation.core.model.skincenter.SkinListReq;
import com.alipay.payinnovation.core.model.skincenter.SkinListRes;
import com.alipay.payinnovation.core.model.skincenter.SkinSetReq;
import com.alipay.payinnovation.core.model.skincenter.SkinSetRes;

/**
 * 皮肤相关RPC接口服务
 */
public interface SkinCenterFacade {
    /**
     * Each action string in this interface ends with its method's own name, so a gateway action
     * and its Java method are easy to match.
     */
    @RpcAction("com.alipay.payinnovation.skincenter.exchangeSkin") @RpcCall SkinExchangeRes exchangeSkin(
        SkinExchangeReq req);

    @RpcAction("com.alipay.payinnovation.skincenter.querySkinList") @RpcCall SkinListRes querySkinList(SkinListReq req);

    @RpcAction("com.alipay.payinnovation.skincenter.querySkinDetail") @RpcCall SkinDetailRes querySkinDetail(
        SkinDetailReq req);

    @RpcAction("com.alipay.payinnovation.skincenter.setCurSkin") @RpcCall SkinSetRes setCurSkin(SkinSetReq req);

    /**
     * This is the only method here without its own request class; it takes the shared OTP request
     * type instead.
     */
    @RpcAction("com.alipay.payinnovation.skincenter.queryCurSkins") @RpcCall CurSkinRes queryCurSkins(BaseOtpReq baseOtpReq);
}
