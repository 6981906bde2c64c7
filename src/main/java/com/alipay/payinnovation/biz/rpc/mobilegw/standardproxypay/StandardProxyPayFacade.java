package com.alipay.payinnovation.biz.rpc.mobilegw.standardproxypay;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayConsultReq;
import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayConsultRes;
import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayDirectPayReq;
import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayDirectPayRes;
import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayFreeIpReq;
import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayFreeIpRes;
import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayQueryReq;
import com.alipay.payinnovation.core.model.standardproxypay.StandardProxyPayQueryRes;

/**
 * 标准产品化的协议
 */
public interface StandardProxyPayFacade {
    /**
     * 标准产品化直接支付
     */
    @RpcAction("alipay.mobile.payinnovation.standardproxy.directPay") @RpcCall StandardProxyPayDirectPayRes standardProxyDirectPay(
        StandardProxyPayDirectPayReq request);

    /**
     * 标准产品化协商
     */
    @RpcAction("alipay.mobile.payinnovation.standardproxy.consult") @RpcCall StandardProxyPayConsultRes standardProxyConsult(
        StandardProxyPayConsultReq request);

    /**
     * 标准产品化查询支付模式
     */
    @RpcAction("alipay.mobile.payinnovation.standardproxy.querypaymodel") @RpcCall StandardProxyPayQueryRes queryPayModel(
        StandardProxyPayQueryReq request);

    /**
     * 标准产品化freeIp请求
     */
    @RpcAction("alipay.mobile.payinnovation.standardproxy.freeIp") @RpcCall StandardProxyPayFreeIpRes freeIp(
            StandardProxyPayFreeIpReq request);
}
