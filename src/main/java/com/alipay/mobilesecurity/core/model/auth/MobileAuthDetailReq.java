package com.alipay.mobilesecurity.core.model.auth;

import java.io.Serializable;

/**
 * MobileAuthDetailReq
 * 授权详情的请求参数
 *
 * @see MobileAuthDetail
 *
 */
public class MobileAuthDetailReq implements Serializable{

    /**
     * 授权编号
     */
    public String authId;

    /**
     * 授权类型
     */
    public String authType;

}
