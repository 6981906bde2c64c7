package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * Reply to freeIp; no caller reads more than the base result.
 */
public class StandardProxyPayFreeIpRes extends BaseRpcResponse {
}
