package com.alipay.watch.common.rpc.proxy;

import java.io.Serializable;
import java.util.Map;

/**
 * 基础的rpcRequest
 */
public class BaseRpcReq implements Serializable {

    /**
     * user id
     */
    public String userId;

    /**
     * tid
     */
    public String tid;

    /**
     * identity code
     */
    public String identityCode;

    /**
     * bizType
     */
    public String bizType;

    /**
     * action type
     */
    public String action;

    /**
     * ext params
     */
    public Map<String, Object> extParams;
}
