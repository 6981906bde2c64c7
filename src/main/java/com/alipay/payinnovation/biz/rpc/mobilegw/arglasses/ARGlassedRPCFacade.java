/*
 * Declares three gateway RPC operations for the arglasses module: getting a token, creating a
 * payment and querying status. Each is an @RpcAction operation string plus @RpcCall, and all three
 * take and return the same common request and response types, so only the operation string tells
 * the calls apart.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.arglasses;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.arglasses.ARGlassedPaymentCommonReq;
import com.alipay.payinnovation.core.model.arglasses.ARGlassedPaymentCommonRes;

public interface ARGlassedRPCFacade {

    @RpcAction("com.alipay.payinnovation.npay.arglass.getNToken")
    @RpcCall
    ARGlassedPaymentCommonRes getNToken(ARGlassedPaymentCommonReq request);

    @RpcAction("com.alipay.payinnovation.npay.arglass.createNPay")
    @RpcCall
    ARGlassedPaymentCommonRes createNPay(ARGlassedPaymentCommonReq request);

    @RpcAction("com.alipay.payinnovation.npay.arglass.queryStatus")
    @RpcCall
    ARGlassedPaymentCommonRes queryStatus(ARGlassedPaymentCommonReq request);
}
