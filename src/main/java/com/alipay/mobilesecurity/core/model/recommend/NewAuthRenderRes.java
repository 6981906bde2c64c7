package com.alipay.mobilesecurity.core.model.recommend;

import java.io.Serializable;

/**
 * 用户服务开通客户端 render 界面返回结果
 */
public class NewAuthRenderRes implements Serializable {

    /**
     * 请求是否成功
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
