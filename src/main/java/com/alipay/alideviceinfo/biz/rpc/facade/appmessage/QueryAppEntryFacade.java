package com.alipay.alideviceinfo.biz.rpc.facade.appmessage;

import base.app.framework.service.rpc.annotation.RpcAction;
import base.app.framework.service.rpc.annotation.RpcSync;

import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req.QueryAppEntryStatusReq;
import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res.QueryAppEntryStatusRes;

/**
 * RPC interface; the action name is the operation key the call is sent under, so changing it
 * changes which remote operation is called.
 */
public interface QueryAppEntryFacade {
    @RpcAction("alipay.mobile.alideviceinfo.appmessage.queryAppEntryStatus")
    @RpcSync
    QueryAppEntryStatusRes queryAppEntryStatus(QueryAppEntryStatusReq req);
}
