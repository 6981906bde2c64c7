/*
 * Client RPC interface whose one method is annotated with its remote operation name; it sends
 * user, terminal, version and extension fields and gets back a response whose data map may be
 * null.
 */
package com.alipay.alideviceinfo.biz.rpc.facade.appmessage;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req.QueryAppEntryStatusReq;
import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res.QueryAppEntryStatusRes;

public interface QueryAppEntryFacade {
    @RpcAction("alipay.mobile.alideviceinfo.appmessage.queryAppEntryStatus")
    @RpcCall
    QueryAppEntryStatusRes queryAppEntryStatus(QueryAppEntryStatusReq req);
}
