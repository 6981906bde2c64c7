/*
 * Base response that adds an extInfo string map. The map is created empty for each instance, so it
 * is non-null unless it is reassigned.
 */
package com.alipay.payinnovation.core.model.common;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseResp extends BaseRpcResponse implements Serializable {
    public Map<String,String> extInfo = new HashMap<>();

}
