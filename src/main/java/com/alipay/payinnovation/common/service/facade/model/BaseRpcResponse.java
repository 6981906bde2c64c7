package com.alipay.payinnovation.common.service.facade.model;

import java.io.Serializable;

/**
 * 基础返回响应
 */
public class BaseRpcResponse extends BaseToString implements Serializable {
    /**
     * 请求状态
     */
    public Boolean success = true;

    /**
     * 结果code
     */
    public String resultCode;

    /**
     * 错误信息
     */
    public String errorMessage;

    /**
     * 错误码
     */
    public String errorCode;

    /**
     * 备注
     */
    public String memo;
}
