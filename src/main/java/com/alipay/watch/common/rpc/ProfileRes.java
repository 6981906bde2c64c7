package com.alipay.watch.common.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.Map;

/**
 * The watch profile answer: binding status, the saved game profile (JSON text) and extra values.
 */
public class ProfileRes extends BaseRpcResponse {
    public String bindStatus;
    public String profile;
    public Map<String, String> extInfo;
}
