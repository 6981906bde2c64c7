/*
 * Response for queryAppEntryStatus; data is never initialised here, so it stays null unless
 * filled.
 */
package com.alipay.alideviceinfo.biz.rpc.dto.appmessage.res;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.Map;

/**
 * rpc响应DTO
 *
 */
public class QueryAppEntryStatusRes extends BaseRpcResponse {
    public Map<String, String> data;
}
