package com.alipay.mobilesecurity.core.model.auth;

import java.io.Serializable;

/**
 * 协议信息
 */
public class AuthAgreement implements Serializable{
    /**
     * 协议名
     */
    public String name;

    /**
     * 展示链接
     */
    public String link;
    
    /**
     * 补充协议展示链接
     */
    public String downLink;
    
    /**
     * 协议内容
     */
    public String content;
}
