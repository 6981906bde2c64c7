/*
 * Request body for the querySubscript RPC: a terminal id plus one raw extension string.
 */
package com.alipay.alideviceinfo.biz.rpc.dto.appmessage.req;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

public class QuerySubScriptReq extends BaseToString {
    public String tid;
    public String extParams;
}
