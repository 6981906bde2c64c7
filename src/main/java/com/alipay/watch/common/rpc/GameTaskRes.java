package com.alipay.watch.common.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.Map;

/**
 * A game task answer: taskResponse is JSON text keyed by the action (e.g. "queryTodayTasks").
 */
public class GameTaskRes extends BaseRpcResponse {
    public String taskResponse;
    public Map<String, String> extInfo;
}
