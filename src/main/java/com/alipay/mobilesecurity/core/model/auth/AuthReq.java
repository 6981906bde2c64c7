/*
 * Request holding just authId and authType, the same pair as MobileAuthDetailReq.
 */
package com.alipay.mobilesecurity.core.model.auth;

import java.io.Serializable;

/**
 * AuthReq
 * 构造授权信息的请求参数
 */
public class AuthReq implements Serializable{
    public String authId;

    public String authType;

}
