package com.alipay.mobilesecurity.core.model.recommend;

import java.io.Serializable;

/**
 * 服务开通结果提交的返回结果
 */
public class NewAuthResultRes implements Serializable {

    /**
     * true 表示成功；false 表示失败
     */
    public boolean success = false;

    /**
     * 错误码
     */
    public String resultCode = "";

    /**
     * 错误提示
     */
    public String message = "";
}
