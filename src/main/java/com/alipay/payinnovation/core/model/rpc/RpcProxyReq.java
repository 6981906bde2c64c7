package com.alipay.payinnovation.core.model.rpc;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * rpc proxy
 */
public class RpcProxyReq extends BaseOtpReq implements Serializable {

    /** 行为 */
    public String action;
    
    /**
     * 必填项，先传入pm（枫叶号）
     */
    public String bizType;
    
    /**
     * userId(id)
     */
    public String userId;

    /** 设备tid */
    public String tid;
    
    
    /** 请求数据 */
    public Map<String, Object> extParams = new HashMap<>();

}
