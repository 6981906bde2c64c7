/*
 * Carries a string command and a string payload, plus source and user id, for a smartwear call.
 */
package com.alipay.payinnovation.biz.shared.smartwear.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SmartwearManagementReq extends BaseToString implements Serializable {
    public String cmd;
    public String request;
    public String source;
    public String userId;
    /**
     * Starts as an empty HashMap, so entries can be added without a null check.
     */
    public Map<String, String> extInfo = new HashMap<>();

}
