/*
 * Response holding one state string, a boxed Boolean switch that can be null as well as true or
 * false, and a string-to-string map.
 */
package com.alipay.payinnovation.core.model.watch;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.Map;

public class WatchAppAuthRes extends BaseRpcResponse implements Serializable {
    public String state;
    public Boolean parentAppAuthSwitch;
    public Map<String, String> appIdStateMap;
}
