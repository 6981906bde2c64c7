/*
 * Client RPC interface: querySubscripte is annotated with the querySubscript operation name, sends
 * a terminal id and extension string, and returns a response whose map starts empty.
 */
package com.alipay.alideviceinfo.biz.rpc.facade.appmessage;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req.QuerySubScriptReq;
import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res.QuerySubScriptRes;

public interface QuerySubScripFacade {

    @RpcAction("alipay.mobile.alideviceinfo.appmessage.querySubscript")
    @RpcCall
    QuerySubScriptRes querySubscripte(QuerySubScriptReq req);
}
