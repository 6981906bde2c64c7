/*
 * Declares two gateway RPC operations, card code retrieval and code status query, which share the
 * HealthCareReq and HealthCareRes types; since their signatures otherwise match, the @RpcAction
 * string on each is what separates them.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.healthcare;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.healthcare.HealthCareReq;
import com.alipay.payinnovation.core.model.healthcare.HealthCareRes;

public interface HealthCareFacade {

    @RpcAction("com.alipay.payinnovation.healthcare.getCardCode")
    @RpcCall
    HealthCareRes getCardCode(HealthCareReq request);

    @RpcAction("com.alipay.payinnovation.healthcare.queryCodeStatus")
    @RpcCall
    HealthCareRes queryCodeStatus(HealthCareReq request);
}
