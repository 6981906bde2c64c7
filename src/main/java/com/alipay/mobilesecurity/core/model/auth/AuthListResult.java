package com.alipay.mobilesecurity.core.model.auth;

import java.io.Serializable;

/**
 * AuthListResult
 * 授权中心列表返回
 */
public class AuthListResult implements Serializable{
    /**
     * 操作是否成功
     */
    public boolean success    = false;

    /**
     * 结果码
     */
    public String  resultCode = "";

    /**
     * 提示信息
     */
    public String  message    = "";
}
