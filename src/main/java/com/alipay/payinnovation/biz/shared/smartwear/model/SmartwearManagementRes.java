/*
 * Response carrying a string result over the base success and error fields; extInfo starts as an
 * empty map.
 */
package com.alipay.payinnovation.biz.shared.smartwear.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SmartwearManagementRes extends BaseRpcResponse implements Serializable {
    public Map<String, String> extInfo = new HashMap<>();

    public String response;
}
