package com.alipay.mobilesecurity.core.model.flow;

import java.io.Serializable;
import java.util.Map;

/**
 * 流水上报请求
 */
public class FlowReportReq implements Serializable {

    /**
     * 业务场景
     */
    public String bizScene;

    /**
     * 扩展参数
     */
    public Map<String, String> externParams;

}
