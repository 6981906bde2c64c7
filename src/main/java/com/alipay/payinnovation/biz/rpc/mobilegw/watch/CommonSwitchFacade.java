/*
 * Declares two gateway RPC operations, a switch query and a switch update, each marked @RpcCall
 * and bound to the action string in its @RpcAction annotation.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.watch;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.core.model.pocketmoney.SwitchQueryReq;
import com.alipay.payinnovation.core.model.pocketmoney.SwitchQueryRes;
import com.alipay.payinnovation.core.model.pocketmoney.SwitchUpdateReq;
import com.alipay.payinnovation.core.model.pocketmoney.SwitchUpdateRes;

public interface CommonSwitchFacade {

    /**
     * Callers reach each method by this action string, not by the Java method name, so editing the
     * string changes the name they must use.
     */
    @RpcAction("alipay.mobile.alideviceinfo.switch.query")
    @RpcCall
    SwitchQueryRes switchQuery(SwitchQueryReq req);

    @RpcAction("alipay.mobile.alideviceinfo.switch.update")
    @RpcCall
    SwitchUpdateRes switchUpdate(SwitchUpdateReq req);
}
