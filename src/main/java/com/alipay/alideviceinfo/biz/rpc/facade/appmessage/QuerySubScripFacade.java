package com.alipay.alideviceinfo.biz.rpc.facade.appmessage;

import base.app.framework.service.rpc.annotation.RpcAction;
import base.app.framework.service.rpc.annotation.RpcSync;

import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req.QuerySubScriptReq;
import com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res.QuerySubScriptRes;

public interface QuerySubScripFacade {

    /**
     * The action name ends in "querySubscript" and the method is named querySubscripte; the action
     * string, not the method name, identifies the remote call.
     */
    @RpcAction("alipay.mobile.alideviceinfo.appmessage.querySubscript")
    @RpcSync
    QuerySubScriptRes querySubscripte(QuerySubScriptReq req);
}
