/*
 * Response for querySubscript; data starts as an empty HashMap, so it is non-null unless
 * reassigned.
 */
package com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.HashMap;
import java.util.Map;

public class QuerySubScriptRes extends BaseRpcResponse {
    public Map<String, String> data = new HashMap<String, String>();
}
